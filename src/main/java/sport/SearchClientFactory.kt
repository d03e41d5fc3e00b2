package sport

import network.CacheConfig
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Builds the Retrofit client of the media API (api.ApiDataSource) with the app's interceptor; kind
 * 3 is the only one the network component asks for.
 */
class SearchClientFactory(
    cacheConfig: CacheConfig,
    private val interceptorProvider: dagger.internal.Provider<*>,
    kind: Int,
) : javax.inject.Provider<Any> {
    override fun get(): Any {
        val interceptor = interceptorProvider.get() as Interceptor
        return pw.Retrofit.Builder()
            .baseUrl("https://api.media.example/")
            .client(OkHttpClient.Builder().addInterceptor(interceptor).addInterceptor(network.ServerRedirect).build())
            .addConverterFactory(MoshiConverterFactory.create())
            .build()
    }
}
