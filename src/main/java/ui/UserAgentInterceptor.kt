/*
 * Sets fixed user-agent and version headers on every request before passing it on; header()
 * replaces any existing value with the same name.
 */
package ui

import okhttp3.Interceptor
import okhttp3.Response

class UserAgentInterceptor : Interceptor {

    val userAgent = "AS/11.9.0 (Android)"

    override fun intercept(chain: Interceptor.Chain):Response {
        val req = chain.request()
          .newBuilder()
          .header("user-agent", userAgent)
          .header("version", "11.9.0")
          .build()
        return chain.proceed(req)
    }

}
