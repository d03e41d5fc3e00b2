/*
 * Builds a fresh object on every get() call, and the type field picks which one. With 0 it wraps
 * the BradatoApi from dependency in a BradatoSummaryDataSourceImpl. With any other value it builds
 * a Retrofit instance over an OkHttp client that chains the injected interceptor,
 * UserAgentInterceptor and network.ServerRedirect.
 */
package injection2

import app.bradato.api.BradatoApi
import com.google.gson.Gson
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import pw.Retrofit
import summarydatasource.remote.BradatoSummaryDataSourceImpl
import net.landevex.UserAgentInterceptor
import retrofit2.converter.gson.GsonConverterFactory

/**
 * type picks what get() builds: 0 wraps an BradatoApi, any other value builds a client.
 */
class ApiServiceProvider(
    private val dependency: javax.inject.Provider<*>,
    private val type: Int
) : dagger.internal.Factory<Any> {

    override fun get(): Any {
        when (type) {
            0 -> {
                // Throws ClassCastException unless dependency yields an BradatoApi.
                return BradatoSummaryDataSourceImpl((dependency.get() as BradatoApi))
            }
            else -> {
                // OkHttp runs application interceptors in the order they were added, so the
                // injected Interceptor sees each request first, then UserAgentInterceptor, then
                // network.ServerRedirect. A dependency that is not an Interceptor throws
                // ClassCastException here.
                val okHttpClient = OkHttpClient.Builder()
                    .addInterceptor((dependency.get() as Interceptor))
                    .addInterceptor(UserAgentInterceptor())
                    .addInterceptor(network.ServerRedirect)
                    .build()
                // Bodies are converted by a default Gson instance, and paths resolve against the
                // fixed base URL.
                return Retrofit.Builder()
                    .baseUrl("https://mobile.news.example/app/")
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create(Gson()))
                    .build()
            }
        }
    }
}
