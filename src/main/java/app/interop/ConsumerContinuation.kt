/*
 * Passes the result's value to the consumer; a failed result arrives as null, the same as a
 * successful null.
 */
package app.interop

import androidx.core.util.Consumer
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Continuation adapter for Consumer callbacks.
 */
class ConsumerContinuation(
    val consumer: Consumer<Any?>,
    override val context: CoroutineDispatcher
) : Continuation<Any?> {
    override fun resumeWith(result: Result<Any?>) {
        val output = result.getOrNull()
        consumer.accept(output)
    }
}
