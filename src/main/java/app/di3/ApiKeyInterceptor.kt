/*
 * Appends a fixed api_key query parameter to the URL of each outgoing request, then passes the
 * rebuilt request down the OkHttp chain.
 */
package app.di3

import okhttp3.Interceptor
import okhttp3.Response

class ApiKeyInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val requestWithQueryParams = chain.request().let {
            val url = it
                .url
                .newBuilder()
                .addQueryParameter("api_key", "YOUR_API_KEY")
                .build()
            it.newBuilder().url(url).build()
        }

        return chain.proceed(requestWithQueryParams)
    }
}
