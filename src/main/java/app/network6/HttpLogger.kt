/*
 * Forwards only some OkHttp logging lines to the LogSink and drops the rest without logging them.
 */
package app.network6

import logging.LogSink

import okhttp3.logging.HttpLoggingInterceptor

class HttpLogger(private val delegate: LogSink) : HttpLoggingInterceptor.Logger {

    override fun log(message: String) {
        when {
            // A line is kept if it contains -->, <--, { or [; a header line with none of these is
            // dropped.
            message.contains("-->")
                    || message.contains("<--")
                    || message.contains("{")
                    || message.contains("[") -> delegate.log(message)
            else -> Unit
        }
    }
}
