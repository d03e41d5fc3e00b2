/*
 * Builds a Retrofit client for the live-events API once per process through getInstance, then
 * wraps it with the stories cache in a SourceHolder repository. The shared OkHttp client and the
 * stories cache both come from NetworkProvider for the same context. apiService is created on
 * first access. The first read of repository also pulls apiService in, so the network stack is not
 * built until one of the two is read.
 */
package app.social2

import android.annotation.SuppressLint
import android.content.Context
import com.google.gson.Gson
import api.social.LiveEventApi
import app.embeds.LesInfoRepository
import app.model6.SourceHolder
import app.network.NetworkProvider
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class LiveEventsClient(val context: Context) {
    init {
        com.google.gson.internal.b_2.a = androidx.profileinstaller.b_2.h("PRINT_LOGS", "false")
    }

    val apiService by lazy {
        Retrofit.Builder().apply {
            baseUrl("https://api.live-events.example")
            // newBuilder derives a client from the shared one, which reuses its connection pool
            // and dispatcher and adds the interceptor only here; at Level.NONE the interceptor
            // logs nothing.
            client(
                NetworkProvider.from(context).okHttpClient.value
                    .newBuilder().apply {
                        addInterceptor(HttpLoggingInterceptor().apply {
                            level = HttpLoggingInterceptor.Level.NONE
                        })
                    }
                    .build()
            )

            addConverterFactory(GsonConverterFactory.create(Gson()))

        }.build().create(LiveEventApi::class.java)
    }

    val repository by lazy {
        SourceHolder(
            LesInfoRepository(
                repository = apiService, crashLogger = NetworkProvider.from(context).storiesCache.value
            )
        )
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        private var instance: LiveEventsClient? = null

        fun getInstance(context: Context): LiveEventsClient {
            synchronized(this) {
                var client = instance
                if (client == null) {
                    // Only the application context is kept, so the static instance does not hold
                    // an Activity; every call locks the companion, and later calls ignore their
                    // argument.
                    client = LiveEventsClient(context.applicationContext)
                    instance = client
                }
                return client
            }
        }
    }
}
