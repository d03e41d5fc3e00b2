/*
 * Subclass of m_2 that passes its three dependencies to the parent and returns the same memory and
 * storage from g and h.
 */
package data.repository

import com.google.crypto.tink.shaded.protobuf.m_2
import storage2.Storage
import app.serialization.AnalyticsSender
import app.storage.RequestState

class LocalRepository(private val memory: RequestState, api: AnalyticsSender, private val storage: Storage) : m_2(memory, api, storage) {
    override fun g(): RequestState = memory

    override fun h(): Storage = storage
}
