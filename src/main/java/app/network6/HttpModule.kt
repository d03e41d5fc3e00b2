/*
 * Contract for getting an API client and an HTTP interceptor.
 */
package app.network6

import okhttp3.Interceptor

import pw.Retrofit as ApiClient

interface HttpModule {
    fun getClient(): ApiClient
    fun getInterceptor(): Interceptor
}
