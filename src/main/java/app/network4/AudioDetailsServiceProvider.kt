/*
 * Dagger factory whose product depends on the index chosen at construction. It yields either an
 * AudioDetailsWS created from a provided Retrofit, or a freshly built Retrofit for Twitter's
 * oEmbed host.
 */
package app.network4

import api.remote.AudioDetailsWS
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import pw.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

// index 0 provides the audio details web service, any other index the Twitter Retrofit
class AudioDetailsServiceProvider (private val module: ApiConfig,
               private val provider: dagger.internal.Provider<*>,
               private val index: Int) : dagger.internal.Factory<Any> {

    override fun get(): Any {
        return when (index) {
            0 -> {
                val retrofit: Retrofit = provider.get() as Retrofit
                retrofit.create(AudioDetailsWS::class.java)
            }
            else -> {
                // Interceptors run in the order added: the provided one, then TwitterInterceptor,
                // then network.ServerRedirect. The default Moshi converter is used, and a new
                // client and Retrofit are built on every get().
                val interceptor: Interceptor = provider.get() as Interceptor

                val client = OkHttpClient.Builder()
                    .addInterceptor(interceptor)
                    .addInterceptor(TwitterInterceptor())
                    .addInterceptor(network.ServerRedirect)
                    .build()

                val twitterOembedServiceRetrofit = Retrofit.Builder()
                    .baseUrl("https://publish.twitter.com/")
                    .client(client)
                    .addConverterFactory(MoshiConverterFactory.create())
                    .build()
                twitterOembedServiceRetrofit
            }
        }
    }

}
