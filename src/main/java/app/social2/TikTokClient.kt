/*
 * Creates an oEmbed Retrofit client on the shared OkHttp client once per process, and wraps it
 * with the stories cache from NetworkProvider in a ConfigHolder repository. Unlike
 * LiveEventsClient it adds no interceptor, so requests go out exactly as the shared client sends
 * them. apiService and repository are built on first access, and repository pulls apiService in.
 */
package app.social2

import android.annotation.SuppressLint
import android.content.Context
import com.google.gson.Gson
import api.social.OembedApi
import app.embeds.TikTokOembedRepository
import app.model6.ConfigHolder
import app.network.NetworkProvider
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class TikTokClient(val context: Context) {

    init {
        com.google.gson.internal.b_2.a = androidx.profileinstaller.b_2.h("PRINT_LOGS", "false")
    }

    val apiService by lazy {
        Retrofit.Builder().apply {
            baseUrl("https://www.tiktok.com")
            client(
                NetworkProvider.from(context).okHttpClient.value
            )

            // Responses are parsed by a plain Gson instance with default settings.
            addConverterFactory(GsonConverterFactory.create(Gson()))

        }.build().create(OembedApi::class.java)
    }

    val repository by lazy {
        ConfigHolder(
            TikTokOembedRepository(
                repository = apiService, crashLogger = NetworkProvider.from(context).storiesCache.value
            )
        )
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        private var instance: TikTokClient? = null

        fun getInstance(context: Context): TikTokClient {
            synchronized(this) {
                var client = instance
                if (client == null) {
                    // Keeps the application context in the static field; the lock on the companion
                    // means concurrent first calls still produce one client.
                    client = TikTokClient(context.applicationContext)
                    instance = client
                }
                return client
            }
        }
    }
}
