package app.util2

/**
 * The outcome of a fetch: Success holds the value, Failure the error (often Unit).
 */
sealed class Result<out E, out T> {
    data class Success<out T>(val value: T) : Result<Nothing, T>()
    data class Failure<out E>(val error: E) : Result<E, Nothing>()
}

/** onFailure's result for a Failure, onSuccess's for a Success. */
inline fun <E, T, R> Result<E, T>.fold(onFailure: (E) -> R, onSuccess: (T) -> R): R = when (this) {
    is Result.Failure -> onFailure(error)
    is Result.Success -> onSuccess(value)
}
