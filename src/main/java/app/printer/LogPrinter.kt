package app.printer

import app.logging.LogLevel

/**
 * Where a PrintLogger writes its lines.
 */
interface LogPrinter {
    fun log(message: String, logLevel: LogLevel)
}
