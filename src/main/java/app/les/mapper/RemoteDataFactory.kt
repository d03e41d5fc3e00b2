package app.les.mapper

import app.model6.SettingsHolder
import com.google.crypto.tink.shaded.protobuf.m_2

/**
 * The superclass always gets 0; only the holder type differs.
 */
class RemoteDataFactory(val repository: SettingsHolder) : m_2(0)
