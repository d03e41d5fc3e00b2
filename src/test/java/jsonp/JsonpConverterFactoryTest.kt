/*
 * Reads a JSONP answer through JsonpConverterFactory inside Retrofit, with the request sent to a
 * local server through ServerRedirect. The converter must unwrap a callback call and parse the
 * JSON inside it with Gson. A body that is bare JSON with no callback must be refused with a named
 * error.
 */
package jsonp

import com.google.gson.Gson
import java.io.File
import java.nio.file.Files
import network.ServerRedirect
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Url
import standin.StandInServer

/** JSONP answers (the `.js2` files) read through the app's converter. */
class JsonpConverterFactoryTest {

    interface Files2 {
        @GET
        fun get(@Url url: String): Call<Map<String, Any>>
    }

    private val data: File = Files.createTempDirectory("standin").toFile()
    private val server = StandInServer.start(data)

    @After
    fun stop() = server.stop()

    private fun read(body: String): Map<String, Any>? {
        File(data, "sportsnews.example/apps/datos/config.js2").apply { parentFile.mkdirs() }.writeText(body)
        // A fresh Retrofit is built for each read, with ServerRedirect on its client so the
        // request reaches the local server and JsonpConverterFactory over Gson as its only
        // converter.
        val api = Retrofit.Builder().baseUrl("https://sportsnews.example/")
            .client(OkHttpClient.Builder().addInterceptor(ServerRedirect).build())
            .addConverterFactory(JsonpConverterFactory(Gson())).build().create(Files2::class.java)
        return api.get("apps/datos/config.js2").execute().body()
    }

    @Test
    fun readsTheJsonInsideTheCallback() {
        // Gson reads untyped numbers into a Map as Double, so the array 1, 2 comes back as 1.0,
        // 2.0.
        assertEquals(mapOf("edition" to "es", "ids" to listOf(1.0, 2.0)), read("jsonCallback({\"edition\":\"es\",\"ids\":[1,2]});\n"))
    }

    @Test
    fun refusesAnAnswerWithoutCallback() {
        // Bare JSON without a callback wrapper makes the converter throw IllegalArgumentException,
        // and execute passes it on to the caller.
        val error = assertThrows(IllegalArgumentException::class.java) { read("{\"edition\":\"es\"}") }
        assertEquals("Unknown jsonp format", error.message)
    }
}
