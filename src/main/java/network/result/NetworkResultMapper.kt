/*
 * Runs Retrofit calls synchronously and turns each outcome into an Either. Right holds the parsed
 * domain value for a 2xx response; Left holds a ValueWrapper otherwise. execute handles
 * IOExceptions thrown by the call, and mapResponse handles HTTP error codes. Both report to the
 * error tracker with a diagnostic map before returning Left.
 */
package network.result

import app.network.error.ErrorHandler
import com.soltanor.core.data.network.commons.error.NetworkException
import com.soltanor.core.data.network.commons.error.NoConnectionException
import either.Either
import either.Either.Left
import either.Either.Right
import encoding.ErrorTracker
import okhttp3.RequestBody
import okio.Buffer
import retrofit2.Call
import retrofit2.Response
import util.wrapper.ValueWrapper
import wrappers.Wrapper
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

open class NetworkResultMapper(
    tracker: ErrorTracker
) {

    /**
     * The constructor takes an ErrorTracker but stores it as an ErrorHandler; this compiles only
     * because ErrorTracker is an ErrorHandler subtype.
     */
    private val tracker: ErrorHandler = tracker

    fun <Api, Domain> execute(
        call: Call<Api>,
        parserSuccess: (response: Api) -> Domain
    ): Either<ValueWrapper, Domain> {
        return try {
            // A Call can be executed only once, so the same Call must not be passed here twice.
            // Exceptions that are not IOExceptions, including any thrown by parserSuccess,
            // propagate to the caller.
            mapResponse(call.execute(), parserSuccess)
        } catch (e: IOException) {
            tracker.reportError(
                NetworkException("manageGenericRequestException", 0),
                mapOf("RESPONSE_MESSAGE" to e.message)
            )
            // Every IOException has already been reported here. Timeouts and unknown hosts map to
            // fixed wrappers, and any other kind keeps its message in Wrapper.Plain.
            when (e) {
                is NoConnectionException -> Left(Wrapper.Tertiary.EMPTY)
                is SocketTimeoutException -> Left(Wrapper.Primary.EMPTY)
                is UnknownHostException -> Left(Wrapper.Secondary.EMPTY)
                else -> Left(Wrapper.Plain(e.message))
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <Api, Domain> mapResponse(
        response: Response<Api>,
        parserSuccess: (response: Api) -> Domain
    ): Either<ValueWrapper, Domain> {
        val data = response.raw()
        return if (data.isSuccessful)
            // body() is null when the response has no body, for example a 204. That null reaches
            // parserSuccess through the unchecked cast.
            Right(parserSuccess(response.body() as Api))
        else {
            tracker.reportError(
                NetworkException("parseGenericError", 0),
                mapOf(
                    Pair("RESPONSE_CODE", data.code.toString()),
                    Pair("RESPONSE_URL", data.request.url.toString()),
                    Pair("RESPONSE_MESSAGE", data.message),
                    Pair("RESPONSE_HEADERS", data.headers.toString()),
                    Pair("RESPONSE_BODY", response.body().toString()),
                    Pair("REQUEST_HEADERS", data.request.headers.toString()),
                    Pair("REQUEST_BODY", data.request.body.bodyToString())
                )
            )
            // string() consumes the error body. For example, message Not Found with body {} gives
            // Not Found:{}, and a missing body appends null.
            val errorBody = response.errorBody()?.string()
            Left(Wrapper.Plain(data.message.plus(":").plus(errorBody)))
        }
    }

    /**
     * Copies the request body into an okio Buffer and reads it as UTF-8. A null body gives an
     * empty string, and a read failure leaves the text empty.
     */
    private fun RequestBody?.bodyToString(): String {
        var text = ""
        try {
            val buffer = Buffer()
            if (this != null) {
                writeTo(buffer)
                text = buffer.readUtf8()
            }
        } catch (e: IOException) {
            // a body that can't be read is reported as empty
        }
        return text
    }
}
