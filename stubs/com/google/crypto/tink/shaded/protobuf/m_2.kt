// Stand-in for the base of the app's flow use cases, which the shipped build merged into this renamed
// library class: each use case builds its flow in m(input); run(input) is that flow, built anew per
// call and collected by the caller in its own context. A use case that builds none emits nothing.
// The engagement tracker's data sources (data.repository) were merged into it too: made from the
// page state, the sender and the store, g() and h() give the state and the store.
package com.google.crypto.tink.shaded.protobuf

import app.serialization.AnalyticsSender
import app.storage.RequestState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

open class m_2(val kind: Int) {

    constructor(state: RequestState, sender: AnalyticsSender, store: storage2.Storage) : this(0)

    open fun g(): RequestState? = null

    open fun h(): storage2.Storage? = null

    open fun m(input: Any?): Flow<*> = emptyFlow<Any?>()

    fun run(input: Any?): Flow<*> = m(input)

    fun createRequest(input: Any?): Flow<*> = m(input)
}
