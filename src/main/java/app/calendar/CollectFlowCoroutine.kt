package app.calendar

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/**
 * Recoge el flujo cancelando el procesado anterior cuando llega un valor nuevo.
 */
internal suspend fun CollectFlowCoroutine(flow: Flow<Any>, transform: suspend (Any) -> Unit) {
    // A slow transform is cancelled as soon as a newer value arrives.
    flow.collectLatest { transform(it) }
}
