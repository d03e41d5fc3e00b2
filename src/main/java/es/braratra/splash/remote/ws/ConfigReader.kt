package es.braratra.splash.remote.ws

import com.google.gson.Gson
import config.FeatureFlags
import jsonp.JsonpConverterFactory
import network.ServerRedirect
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * Reads the app's config file (ConfigWs, a JSONP `.js2` file) into the remote config that
 * config.FeatureFlags hands out. A config that can't be read leaves the values it already holds.
 */
object ConfigReader {
    const val CONFIG_HOST = "https://sportsnews.example/"

    suspend fun read() {
        val configWs = Retrofit.Builder()
            .baseUrl(CONFIG_HOST)
            .client(OkHttpClient.Builder().addInterceptor(ServerRedirect).build())
            .addConverterFactory(JsonpConverterFactory(Gson()))
            .build()
            .create(ConfigWs::class.java)
        runCatching { configWs.getConfig() }.getOrNull()?.let { FeatureFlags.config.setValues(it.toValues()) }
    }
}
