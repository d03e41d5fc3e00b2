/*
 * Provides one of three unrelated objects from a single factory class, picked by the kind fixed at
 * construction. The source config and the one untyped provider are cast inside each branch, so the
 * caller must pair kind with matching source and provider types or get() throws
 * ClassCastException.
 */
package app.di4

import android.content.Context
import android.graphics.drawable.PictureDrawable
import com.bumptech.glide.Glide
import app.interop.SvgRequestManager as AppRequestManager
import app.interop.SvgLayerTypeListener as SvgRequestListener
import network.CacheConfig
import dagger.internal.Factory
import app.network4.ApiConfig
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import javax.inject.Provider
import retrofit2.Retrofit
import es.braratra.biwenger.remote.ws.CalendarWs
import retrofit2.converter.moshi.MoshiConverterFactory

// Serves one of three bindings, chosen by kind: 0 the calendar web service, 1 the CDN Retrofit, otherwise the SVG request
class RetrofitFactory(
    val source: Any,
    provider: dagger.internal.Provider<*>,
    val kind: Int
) : Factory<Any> {
    val provider: Provider<*> = provider

    override fun `get`(): Any {
        when (kind) {
            0 -> { val source = source as RetrofitConfig
            val it = provider.get() as Retrofit
            return it.create(CalendarWs::class.java)
            }
            1 -> { val source = source as ApiConfig
            val it = provider.get() as Interceptor
            // Each call builds a new OkHttp client and Retrofit on a fixed base URL, adding the
            // injected interceptor before ServerRedirect, with Moshi for JSON conversion.
            return Retrofit.Builder()
                .baseUrl("https://cdn.example/")
                .client(OkHttpClient.Builder().addInterceptor(it).addInterceptor(network.ServerRedirect).build())
                .addConverterFactory(MoshiConverterFactory.create())
                .build()
            }
            else -> { val source = source as CacheConfig
            val it = provider.get() as Context
            // The Glide request manager is cast to the app's SVG request manager so the
            // picture-drawable request can take a placeholder and the SVG listener.
            val requestManager = Glide.with(it) as AppRequestManager
            return requestManager.`as`(PictureDrawable::class.java).withPlaceholder().listener(SvgRequestListener())
            }
        } }
}
