/*
 * Rewrites every outgoing request so that its URL carries an api_key query parameter, then passes
 * the rebuilt request down the chain.
 */
package di

import okhttp3.Interceptor
import okhttp3.Response

class AuthQueryInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder().url(
            chain.request().url.newBuilder()
                .addQueryParameter("api_key", "API_KEY_PLACEHOLDER").build()
        ).build()
        return chain.proceed(request)
    }
}
