// Stand-in for the base of the app's flow use cases, which the shipped build merged into this renamed
// library class: each use case builds its flow in m(input); run(input) is that flow, built anew per
// call and collected by the caller in its own context. A use case that builds none emits nothing.
package com.google.crypto.tink.shaded.protobuf

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

open class m_2(val kind: Int) {

    open fun m(input: Any?): Flow<*> = emptyFlow<Any?>()

    fun run(input: Any?): Flow<*> = m(input)

    fun createRequest(input: Any?): Flow<*> = m(input)
}
