package intrinsics

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * Stand-in for the renamed continuation that the Kotlin standard library makes of a plain suspend
 * block when the completion has a context (a dispatcher, a job): as SuspendLambda, running in that
 * context, which the served coroutine takes from completion.
 */
@Suppress("UNCHECKED_CAST")
class ContextSuspendLambda(
    completion: Continuation<Any?>,
    context: CoroutineContext,
    block: (Any?, Continuation<Any?>) -> Any?,
    receiver: Any?
) : Continuation<Any?> by (coroutineOf(receiver, completion, block) as Continuation<Any?>)
