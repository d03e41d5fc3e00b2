/*
 * A coroutine exception handler that logs each uncaught exception, followed by its cause's
 * message, at error level under the BaseViewModel tag; the caller supplies the key.
 */
package app.viewmodel3

import android.util.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CrashHandler(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val error = "CoroutineExceptionHandler handled crash $exception \n " +
                "${exception.cause?.message}"

        Log.e("BaseViewModel", error)
    }
}
