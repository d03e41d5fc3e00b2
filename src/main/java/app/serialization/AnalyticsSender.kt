/*
 * Posts analytics events synchronously to a fixed host, one call per send. The URL segment comes
 * from android.support.v4.media.b_2.a for the given path number. The event is encoded as a form
 * for path 1 and as JSON otherwise. The Gson used for both encodings is built by GsonFactory on
 * first use.
 */
package app.serialization

import app.analyticsbase.TrackingEvent as AnalyticsEvent
import com.google.gson.Gson
import com.google.gson.JsonPrimitive
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException

class AnalyticsSender(
    private val httpClient: OkHttpClient
) {

    private val baseUrl: String = "https://events.newsroom.bi"
    /**
     * lazy calls GsonFactory once, on the first send, and reuses that Gson for this sender.
     */
    private val gson: Gson by lazy(GsonFactory)
    private val textPlainMediaType = "text/plain".toMediaType()

    fun send(path: Int, event: AnalyticsEvent) {

        val requestBuilder = Request.Builder()
            .url(baseUrl.append(android.support.v4.media.b_2.a(path)))

        // Path 1 is sent as a form, every other path as a JSON body
        val requestBodyBuilder: RequestBody = when (path) {
            1 -> FormBody.Builder().apply {
                // Only top-level fields become form entries. Primitives are sent as their plain
                // string value; nested objects, arrays and JSON null are sent as their JSON text.
                gson.toJsonTree(event).asJsonObject.entrySet().forEach { (key, value) ->
                    add(key, if (value is JsonPrimitive) value.asString else value.toString())
                }
            }.build()
            else -> gson.toJson(event).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        }

        val request = requestBuilder
            .post(requestBodyBuilder)
            .build()

        try {
            // execute blocks the calling thread until the response arrives. The response is closed
            // by use.
            httpClient.newCall(request).execute().use { response ->
                if (!response.isSuccessful) throw IOException("Unexpected code $response")
            }
        } catch (io: IOException) {
            // Network failures and non-2xx replies both end here. They are only printed, and
            // nothing is returned to the caller.
            println(io.toString())
        }
    }

    private fun String.append(path: String): String {
        // Inserts exactly one slash between the base and the segment.
        return plus("/").plus(path)
    }
}
