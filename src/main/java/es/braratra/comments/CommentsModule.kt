package es.braratra.comments

import app.network7.UserAgentInterceptor
import es.braratra.comments.data.ws.CommentsDisqusWebServices
import es.braratra.comments.data.ws.CommentsWebServices
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import pw.c0_2
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The comments module's bindings: the Disqus client and the two comment services.
 */
object CommentsModule {

    fun provideDisqusRetrofit(loggingInterceptor: Interceptor): c0_2 = c0_2.b_2()
        .b("https://disqus.com/api/3.0/posts/")
        .d(OkHttpClient.Builder().addInterceptor(loggingInterceptor).addInterceptor(UserAgentInterceptor())
            .addInterceptor(network.ServerRedirect).build())
        .a(MoshiConverterFactory.create())
        .c()

    fun `commentsDisqusWsProvider$comments_release`(retrofit: c0_2): CommentsDisqusWebServices =
        retrofit.b(CommentsDisqusWebServices::class.java)

    fun `commentsWebServicesProvider$comments_release`(retrofit: c0_2): CommentsWebServices =
        retrofit.b(CommentsWebServices::class.java)
}
