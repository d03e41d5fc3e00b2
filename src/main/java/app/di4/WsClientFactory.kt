/*
 * Supplies either a CalendarSource built on the injected calendar service or a freshly built
 * Retrofit, depending on the kind given at construction. Both the source config and the untyped
 * provider are cast per branch, so a kind paired with the wrong provider type fails with
 * ClassCastException on get().
 */
package app.di4

import dagger.internal.Factory
import app.network4.ApiConfig
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import javax.inject.Provider
import app.calendar3.CalendarSource
import retrofit2.Retrofit
import es.braratra.biwenger.remote.ws.CalendarWs
import retrofit2.converter.moshi.MoshiConverterFactory

// Serves one of two bindings, chosen by kind: 0 the calendar source, otherwise the Graph API Retrofit
class WsClientFactory(
    val source: Any,
    provider: dagger.internal.Provider<*>,
    val kind: Int
) : Factory<Any> {
    val provider: Provider<*> = provider

    override fun `get`(): Any {
        when (kind) {
            0 -> { val source = source as RetrofitConfig
            val it = provider.get() as CalendarWs
            return CalendarSource(it)
            }
            else -> { val source = source as ApiConfig
            val it = provider.get() as Interceptor
            // Each call builds a new OkHttp client with the injected interceptor ahead of
            // ServerRedirect, on a fixed versioned base URL, plus a Moshi converter.
            return Retrofit.Builder()
                .baseUrl("https://graph.facebook.com/v11.0/")
                .client(OkHttpClient.Builder().addInterceptor(it).addInterceptor(network.ServerRedirect).build())
                .addConverterFactory(MoshiConverterFactory.create())
                .build()
            }
        }
    }
}
