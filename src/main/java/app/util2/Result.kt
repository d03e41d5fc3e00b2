package app.util2

/**
 * The outcome of a fetch: Success holds the value, Failure the error (often Unit).
 */
sealed class Result<out E, out T> {
    data class Success<out T>(val value: T) : Result<Nothing, T>()
    data class Failure<out E>(val error: E) : Result<E, Nothing>()
}
