/*
 * A Logger that, only while enabled is true, sends the printer the message or the exception's
 * message joined to the args by " - ", and keeps the given level.
 */
package app.logging

import app.printer.LogPrinter

class PrintLogger(
  val enabled: Boolean, val printer: LogPrinter
): Logger {

  override fun logException(exception: Exception, args: Map<String, String>, logLevel: LogLevel) {
    if (enabled) {
      printer.log("${exception.message} - $args", logLevel)
    }
  }

  override fun logMessage(message: String, args: Map<String, String>, logLevel: LogLevel) {
    if (enabled) {
      printer.log("$message - $args", logLevel)
    }
  }
}
