package app.interop

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineDispatcher
import app.async.AsyncTask

/**
 * Continuation adapter for AsyncTask callbacks.
 */
class CallbackContinuation(
    val callback: AsyncTask.TaskCallback<Any?>,
    override val context: CoroutineDispatcher
) : Continuation<Any?> {
    override fun resumeWith(result: Result<Any?>) {
        val output = result.getOrNull()
        // A failed result reaches postError with its exception's message; a null result, the use
        // cases' own failure, with null.
        if (output == null) {
            callback.postError(result.exceptionOrNull()?.message)
        } else {
            callback.onSuccess(output)
        }
    }
}
