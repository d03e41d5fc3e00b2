// Stand-in for the debug logger of the renamed Timber copy: hands each line on to the served Timber.
package tw

import timber.log.Timber

object Logger {
    val instance: Logger get() = this

    fun b(message: String?) = Timber.d(message)

    fun debug(message: String?) = Timber.d(message)

    fun logData(message: String?) = Timber.d(message)
}
