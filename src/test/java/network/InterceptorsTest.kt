/*
 * Runs the app's request interceptors over a client that never touches the network. The last
 * interceptor in the chain records the outgoing request and answers 200 itself. Tests then check
 * that request's headers and URL. This shows whether each interceptor replaces or adds, where
 * query keys go, and when an interceptor refuses to send.
 */
package network

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** The interceptors the app's clients add to each request: user agent, api key and auth token. */
class InterceptorsTest {

    /** Sends [url] through [interceptors] and returns the request as it would leave the app. */
    private fun sent(url: String, vararg interceptors: Interceptor): Request {
        // Set by the final interceptor, which sees the request after every interceptor under test
        // has changed it.
        var last: Request? = null
        // The interceptors under test run in the given order; the added final one builds an empty
        // 200 response, so no connection is made.
        val client = OkHttpClient.Builder().apply { interceptors.forEach { addInterceptor(it) } }
            .addInterceptor { chain ->
                last = chain.request()
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body("".toResponseBody()).build()
            }.build()
        // The request starts with a user-agent of "okhttp" so the tests can tell a replaced header
        // from an added one; close releases the empty body.
        client.newCall(Request.Builder().url(url).header("user-agent", "okhttp").build()).execute().close()
        return last!!
    }

    @Test
    fun userAgentReplacesTheClientsOwnAndSendsTheVersion() {
        // Three UserAgentInterceptor classes from different packages must each give the same
        // headers.
        for (interceptor in listOf(app.network7.UserAgentInterceptor(), net.landevex.UserAgentInterceptor(), ui.UserAgentInterceptor())) {
            val request = sent("https://api.preferences.example/alerts", interceptor)
            // A single value in the list shows the header was replaced, not appended next to the
            // existing one.
            assertEquals(listOf("AS/11.9.0 (Android)"), request.headers("user-agent"))
            assertEquals("11.9.0", request.header("version"))
        }
    }

    @Test
    fun apiKeyIsAppendedAfterTheExistingQuery() {
        val request = sent("https://localhost.com/live?id=3", app.di3.ApiKeyInterceptor())
        // The key goes after the existing id=3 and is joined with '&', so earlier query parameters
        // keep their order.
        assertEquals("https://localhost.com/live?id=3&api_key=YOUR_API_KEY", request.url.toString())
    }

    @Test
    fun authQueryKeyIsAddedOnEachPass() {
        val request = sent("https://sports.example/a?api_key=X", di.AuthQueryInterceptor())
        // An api_key already on the URL is kept and a second one is added, so the parameter then
        // has two values.
        assertEquals(listOf("X", "API_KEY_PLACEHOLDER"), request.url.queryParameterValues("api_key"))
    }

    @Test
    fun authTokenRefusesToSendWhenNoUserIsSignedIn() {
        // The IOException thrown inside the interceptor comes out of execute, so nothing is sent.
        val error = assertThrows(IOException::class.java) {
            sent("https://api.preferences.newsdesk.example/interests", data.remote.api.AuthTokenInterceptor())
        }
        assertEquals("User is not logged in.", error.message)
    }
}
