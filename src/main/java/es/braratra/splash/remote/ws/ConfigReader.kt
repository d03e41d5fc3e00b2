package es.braratra.splash.remote.ws

import com.google.gson.Gson
import config.FeatureFlags
import network.ServerRedirect
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Reads the app's config file (ConfigWs, JSON) into the remote config that
 * config.FeatureFlags hands out. A config that can't be read leaves the values it already holds.
 */
object ConfigReader {
    const val CONFIG_HOST = "https://sportsnews.example/"

    suspend fun read() {
        val configWs = Retrofit.Builder()
            .baseUrl(CONFIG_HOST)
            .client(OkHttpClient.Builder().addInterceptor(ServerRedirect).build())
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .build()
            .create(ConfigWs::class.java)
        runCatching { configWs.getConfig() }.getOrNull()?.let { FeatureFlags.config.setValues(it.toValues()) }
    }
}
