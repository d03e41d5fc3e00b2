package tracing

import app.logging.Logger

/** The debug lines of the match data source, written to the app's log. */
class DebugLogger private constructor() {

  fun log(message: String) = Logger.log(message)

  companion object {
    val instance = DebugLogger()
  }
}
