package app.les.mapper

import app.model6.SourceHolder
import com.google.crypto.tink.shaded.protobuf.m_2

/**
 * The superclass always gets 0; only the holder type differs.
 */
class LocalDataFactory(val repository: SourceHolder) : m_2(0)
