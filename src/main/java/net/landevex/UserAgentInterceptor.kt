/*
 * Rewrites each request passing through this OkHttp interceptor to carry fixed user-agent and
 * version headers, then forwards the rebuilt request down the chain.
 */
package net.landevex

import okhttp3.Interceptor
import okhttp3.Response

class UserAgentInterceptor : Interceptor {

    val userAgent = "AS/11.9.0 (Android)"

    override fun intercept(chain: Interceptor.Chain): Response {
        // header() replaces any existing header with the same name instead of adding a second one.
        val request = chain.request()
            .newBuilder()
            .header("user-agent", userAgent)
            .header("version", "11.9.0")
            .build()
        return chain.proceed(request)
    }
}
