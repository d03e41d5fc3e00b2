// Stand-in for the renamed copies of the Kotlin standard library's coroutine types: the served types.
package coroutines

typealias Continuation<T> = kotlin.coroutines.Continuation<T>
typealias CoroutineContext = kotlin.coroutines.CoroutineContext
typealias EmptyCoroutineContext = kotlin.coroutines.EmptyCoroutineContext
