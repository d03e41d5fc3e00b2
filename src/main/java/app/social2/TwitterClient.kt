/*
 * Provides a process-wide oEmbed client for its host, built lazily on the shared OkHttp client
 * from NetworkProvider. The repository wraps apiService and the stories cache in a SettingsHolder.
 * Reading repository is what triggers the Retrofit build, and getInstance guarantees all callers
 * share that one build.
 */
package app.social2

import android.annotation.SuppressLint
import android.content.Context
import com.google.gson.Gson
import api.social.OembedApi
import app.embeds.TwitterOembedRepository
import app.model6.SettingsHolder
import app.network.NetworkProvider
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class TwitterClient(val context: Context) {

    init {
        com.google.gson.internal.b_2.a = androidx.profileinstaller.b_2.h("PRINT_LOGS", "false")
    }

    val apiService by lazy {
        Retrofit.Builder().apply {
            baseUrl("https://publish.twitter.com")
            client(
                NetworkProvider.from(context).okHttpClient.value
            )

            // Gson with default settings maps the oEmbed JSON onto the types OkembedApi declares.
            addConverterFactory(GsonConverterFactory.create(Gson()))

        }.build().create(OembedApi::class.java)
    }

    /**
     * Like the other clients, it hands the stories cache in under the crashLogger parameter.
     */
    val repository by lazy {
        SettingsHolder(
            TwitterOembedRepository(
                repository = apiService, crashLogger = NetworkProvider.from(context).storiesCache.value
            )
        )
    }


    companion object {
        @SuppressLint("StaticFieldLeak")
        private var instance: TwitterClient? = null

        fun getInstance(context: Context): TwitterClient {
            synchronized(this) {
                var client = instance
                if (client == null) {
                    // Built from the application context so the static reference outlives no
                    // Activity; every later call returns this same client.
                    client = TwitterClient(context.applicationContext)
                    instance = client
                }
                return client
            }
        }
    }
}
