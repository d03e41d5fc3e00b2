package logging

import app.logging.LogLevel
import app.printer.LogPrinter
import timber.log.Timber

/**
 * The printer PrintLogger writes to: the app's log, at the line's level.
 */
class DefaultLogger : LogPrinter {
    override fun log(message: String, logLevel: LogLevel) {
        when (logLevel) {
            LogLevel.DEBUG -> Timber.d(message)
            LogLevel.ERROR -> Timber.e(message)
        }
    }
}
