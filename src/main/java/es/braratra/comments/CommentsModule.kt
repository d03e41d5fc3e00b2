/*
 * Builds the comments module's network pieces by hand. provideDisqusRetrofit makes one instance
 * aimed at the Disqus posts API, with its own OkHttp client and a Moshi converter. The two service
 * factories then create their interfaces from whatever instance they are handed.
 */
package es.braratra.comments

import app.network7.UserAgentInterceptor
import es.braratra.comments.data.ws.CommentsDisqusWebServices
import es.braratra.comments.data.ws.CommentsWebServices
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import pw.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The comments module's bindings: the Disqus client and the two comment services.
 */
object CommentsModule {

    /**
     * OkHttp runs application interceptors in the order they are added, so the logging interceptor
     * sees each request before the user-agent interceptor and network.ServerRedirect.
     */
    fun provideDisqusRetrofit(loggingInterceptor: Interceptor): Retrofit = Retrofit.Builder()
        .baseUrl("https://disqus.com/api/3.0/posts/")
        .client(OkHttpClient.Builder().addInterceptor(loggingInterceptor).addInterceptor(UserAgentInterceptor())
            .addInterceptor(network.ServerRedirect).build())
        .addConverterFactory(MoshiConverterFactory.create())
        .build()

    /**
     * Calls create on the instance passed in, so the service's base URL and client are that
     * instance's.
     */
    fun `commentsDisqusWsProvider$comments_release`(retrofit: Retrofit): CommentsDisqusWebServices =
        retrofit.create(CommentsDisqusWebServices::class.java)

    fun `commentsWebServicesProvider$comments_release`(retrofit: Retrofit): CommentsWebServices =
        retrofit.create(CommentsWebServices::class.java)
}
