package continuations

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor

/**
 * Stand-in for the renamed base of the Kotlin standard library's continuations that have a
 * context: intercepted() is this continuation as its context's interceptor (a dispatcher) wraps it,
 * made once and kept; with no interceptor it is the continuation itself.
 */
abstract class ContinuationImpl : Continuation<Any?> {
    private var intercepted: Continuation<Any?>? = null

    fun intercepted(): Continuation<Any?> =
        intercepted ?: (context[ContinuationInterceptor]?.interceptContinuation(this) ?: this)
            .also { intercepted = it }
}
