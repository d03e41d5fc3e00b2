/*
 * Wraps consumers and task callbacks as continuations, fixing the dispatcher that each one reports
 * as its context.
 */
package app.interop

import androidx.core.util.Consumer
import kotlinx.coroutines.Dispatchers
import app.async.AsyncTask

/**
 * Creates continuations that bridge to callback/consumer APIs.
 */
object ContinuationFactory {
    /**
     * The unchecked cast lets a consumer of any element type receive Any? values.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun fromConsumer(consumer: Consumer<*>): ConsumerContinuation =
        ConsumerContinuation(consumer as Consumer<Any?>, Dispatchers.Default)

    @JvmStatic
    fun fromCallback(callback: AsyncTask.TaskCallback<Any?>): CallbackContinuation =
        CallbackContinuation(callback, Dispatchers.IO)
}
