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
        // A failed result and a successful null both reach postError with a null argument.
        if (output == null) {
            callback.postError(null)
        } else {
            callback.onSuccess(output)
        }
    }
}
