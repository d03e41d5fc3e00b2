/*
 * Defines a logging contract that takes a message or an exception, a string map of arguments and a
 * LogLevel. Its companion holds helpers that write directly to Android's Log under one fixed tag,
 * and two more that forward to a supplied Logger instance.
 */
package app.logging

interface Logger {
  
  companion object LoggerHelper {

    private const val TAG = "APPLOG"

    /** The app's debug lines, under one tag. */
    @JvmStatic
    fun log(message: String) {
      android.util.Log.d(TAG, message)
    }

    @JvmStatic
    fun debug(message: String) = log(message)

    /**
     * A null message is written as the text "null", because toString on a null reference returns
     * that.
     */
    @JvmStatic
    fun d(message: String?) = log(message.toString())

    @JvmStatic
    fun d(tag: String?, message: String) {
      android.util.Log.d(tag ?: TAG, message)
    }

    @JvmStatic
    fun e(throwable: Throwable, message: String) {
      android.util.Log.e(TAG, message, throwable)
    }

    @JvmStatic
    fun logError(throwable: Throwable) {
      android.util.Log.e(TAG, throwable.message, throwable)
    }

    /** A caught exception that the app goes on after. */
    @JvmStatic
    fun report(exception: Exception) = logError(exception)
    
    fun logException(logger: Logger, exception: Exception, args: Map<String, String>) {
      logger.logException(exception, args, LogLevel.ERROR)
    }
    
    fun logDebug(logger: Logger, message: String) {
      logger.logMessage(message, emptyMap(), LogLevel.DEBUG)
    }
    
  }
  
  fun logException(
    exception: Exception,
    args: Map<String, String>,
    logLevel: LogLevel,
  )
  
  fun logMessage(
    message: String,
    args: Map<String, String>,
    logLevel: LogLevel,
  )
  
}
