package continuations

import kotlin.coroutines.Continuation

/**
 * Stand-in for the renamed base of the Kotlin standard library's compiled suspend lambdas: create
 * gives a new continuation of the lambda for a receiver, which resumes into completion.
 */
abstract class BaseContinuationImpl {
    abstract fun create(receiver: Any?, completion: Continuation<Any?>): Continuation<Any?>
}
