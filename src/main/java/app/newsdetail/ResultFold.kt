package app.newsdetail

import app.util2.Result

/** Maps a Result side by side: success's value for a Success, error's for a Failure. */
inline fun <E, T, F, R> Result<E, T>.fold(success: (T) -> R, error: (E) -> F): Result<F, R> = when (this) {
    is Result.Success -> Result.Success(success(value))
    is Result.Failure -> Result.Failure(error(this.error))
}
