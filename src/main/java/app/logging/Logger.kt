package app.logging

interface Logger {
  
  object LoggerHelper {
    
    /**
     * Always logs at ERROR, whatever the exception.
     */
    fun logException(logger: Logger, exception: Exception, args: Map<String, String>) {
      logger.logException(exception, args, LogLevel.ERROR)
    }
    
    /**
     * Always logs at DEBUG with an empty argument map.
     */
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
