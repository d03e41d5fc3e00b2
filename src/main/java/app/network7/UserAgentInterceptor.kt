/*
 * Adds fixed user-agent and version headers to every request that passes through the OkHttp chain.
 */
package app.network7

import okhttp3.Interceptor
import okhttp3.Response

class UserAgentInterceptor : Interceptor {

    val userAgent = "AS/11.9.0 (Android)"

    override fun intercept(chain: Interceptor.Chain): Response = with(chain) {
        // header replaces any existing value of that name rather than adding a second one.
        val newRequest = request()
            .newBuilder()
            .header("user-agent", userAgent)
            .header("version", "11.9.0")
            .build()
        return proceed(newRequest)
    }
}
