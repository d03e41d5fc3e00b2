package app.util2

import com.squareup.moshi.JsonDataException
import logging.Logger
import retrofit2.HttpException
import java.io.IOException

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

/**
 * The block's value as a Success; a parse or network failure as a Failure, logged under tag; any
 * other error is logged and thrown on.
 */
inline fun <T> result(tag: String, block: () -> T): Result<Unit, T> = try {
    Result.Success(block())
} catch (e: Throwable) {
    when (e) {
        is JsonDataException, is KotlinNullPointerException, is HttpException, is IOException -> Logger.tag(tag).error(e.javaClass.simpleName, e)
        else -> {
            Logger.tag(tag).error("Exception", e)
            throw e
        }
    }
    Result.Failure(Unit)
}
