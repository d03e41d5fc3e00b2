/*
 * Dagger factory that wraps the logger from its provider in a new OkHttp logging interceptor.
 */
package app.network6

import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider

import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor

class HttpLoggingInterceptorProvider(private val loggerProvider: Provider<HttpLoggingInterceptor.Logger>) :
    Factory<Interceptor> {

    /**
     * Each get() builds a new interceptor at BODY level, so request and response headers and
     * bodies all reach the logger.
     */
    override fun get(): Interceptor = loggerProvider.get()
        .let { logger -> HttpLoggingInterceptor(logger) }
        .setLevel(HttpLoggingInterceptor.Level.BODY)
        .also { httpLoggingInterceptor -> Preconditions.checkNotNullFromProvides(httpLoggingInterceptor) }
}
