/*
 * Dagger factory whose product depends on the index chosen at construction. It yields either an
 * AudioDetailsDataSourceImpl over a provided AudioDetailsWS, or a freshly built Retrofit for
 * TikTok's oEmbed host.
 */
package app.network4

import api.remote.AudioDetailsWS
import app.oembed.AudioDetailsDataSourceImpl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import pw.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

// index 0 provides the audio details data source, any other index the TikTok Retrofit
class TikTokProvider(private val module: ApiConfig,
          private val provider: dagger.internal.Provider<*>,
          private val index: Int) : dagger.internal.Factory<Any> {

    override fun get(): Any {
        return when (index) {
            0 -> {
                val webService: AudioDetailsWS = provider.get() as AudioDetailsWS
                AudioDetailsDataSourceImpl(webService)
            }
            else -> {
                // Interceptors run in the order added: the provided one, then TikTokInterceptor,
                // then network.ServerRedirect. The default Moshi converter is used, and a new
                // client and Retrofit are made on each get().
                val interceptor: Interceptor = provider.get() as Interceptor

                val client = OkHttpClient.Builder()
                    .addInterceptor(interceptor)
                    .addInterceptor(TikTokInterceptor())
                    .addInterceptor(network.ServerRedirect)
                    .build()

                val tiktokOembedServiceRetrofit = Retrofit.Builder()
                    .baseUrl("https://www.tiktok.com/")
                    .client(client)
                    .addConverterFactory(MoshiConverterFactory.create())
                    .build()
                tiktokOembedServiceRetrofit
            }
        }
    }

}
