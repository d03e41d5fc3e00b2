// Stand-in for the renamed tagged logger: b(tag) gives a log sink under the tag that hands each line on
// to the served Timber; a(message, throwable) logs an error with its throwable.
package lw

import logging.LogSink
import timber.log.Timber

class c private constructor(private val tag: String) : LogSink {

    override fun log(message: String) = Timber.tag(tag).d(message)

    fun a(message: String, throwable: Throwable?) = Timber.tag(tag).e(throwable, message)

    companion object {
        @JvmStatic
        fun b(tag: String) = c(tag)
    }
}
