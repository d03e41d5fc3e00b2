package app.logging

/**
 * The level a Logger writes a message or an exception at.
 */
enum class LogLevel {
    DEBUG,
    ERROR,
}
