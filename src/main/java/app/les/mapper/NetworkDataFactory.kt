package app.les.mapper

import app.model6.ConfigHolder
import com.google.crypto.tink.shaded.protobuf.m_2

/**
 * The superclass always gets 0; only the holder type differs.
 */
class NetworkDataFactory(val repository: ConfigHolder) : m_2(0)
