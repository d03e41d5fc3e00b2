package intrinsics

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Stand-in for the renamed continuation that the Kotlin standard library makes of a suspend block
 * that is not a compiled lambda: resumed once, it runs block(receiver, itself) and hands the
 * block's result (or failure) to completion. The served standard library does the work.
 */
@Suppress("UNCHECKED_CAST")
class SuspendLambda(
    receiver: Any?,
    completion: Continuation<Any?>,
    block: (Any?, Continuation<Any?>) -> Any?
) : Continuation<Any?> by (coroutineOf(receiver, completion, block) as Continuation<Any?>)

/** The served coroutine of a plain suspend block; its context is the completion's. */
internal fun coroutineOf(
    receiver: Any?,
    completion: Continuation<Any?>,
    block: (Any?, Continuation<Any?>) -> Any?
): Continuation<Unit> {
    val suspendBlock: suspend Any?.() -> Any? = {
        suspendCoroutineUninterceptedOrReturn { continuation -> block(this, continuation) }
    }
    return suspendBlock.createCoroutineUnintercepted(receiver, completion)
}
