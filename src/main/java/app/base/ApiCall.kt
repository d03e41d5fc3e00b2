package app.base

import app.logging.LogLevel
import app.logging.Logger
import app.util2.Result
import retrofit2.Call

/**
 * Base of the embed repositories (Twitter, TikTok, live text): each holds its Retrofit service and
 * the logger that records failed calls.
 */
abstract class ApiCall(protected val crashLogger: Logger) {

    /**
     * Runs the request's call: its body through [converter] when the service answers, else a
     * Failure (an error answer, an empty body or a failed call, which the logger records).
     */
    fun <T : Any, R> execute(request: () -> Call<T>, converter: (Any) -> R): Result<Unit, R> =
        try {
            val body = request().execute().body()
            if (body == null) Result.Failure(Unit) else Result.Success(converter(body))
        } catch (e: Exception) {
            crashLogger.logException(e, emptyMap(), LogLevel.ERROR)
            Result.Failure(Unit)
        }
}
