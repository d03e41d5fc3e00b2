package logging

/** Where HttpLogger sends the HTTP log lines it keeps. */
fun interface LogSink {
    fun log(message: String)
}
