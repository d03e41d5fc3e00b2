/*
 * Builds Retrofit through RetrofitProvider with a client routed by ServerRedirect and Gson. The
 * built object is cast to pw.Retrofit, and a service interface is created from it. Calls are
 * checked for parsed bodies, access to the raw response, cloning, and an unserved path that yields
 * 404 with no body.
 */
package network

import com.google.gson.Gson
import java.io.File
import java.nio.file.Files
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import retrofit2.http.GET
import standin.StandInServer

/** The renamed Retrofit (pw) that RetrofitProvider builds hands its calls on to the served Retrofit and Gson. */
class RetrofitProviderTest {

    /**
     * One path is served and the other is not, so the test sees both a 200 and a 404 through the
     * same interface.
     */
    interface NewsService {
        @GET("app/news.json")
        fun news(): retrofit2.Call<Map<String, Any>>

        @GET("app/gone.json")
        fun gone(): retrofit2.Call<Map<String, Any>>
    }

    private val data: File = Files.createTempDirectory("standin").toFile()
    private lateinit var server: StandInServer

    @Before
    fun start() {
        server = StandInServer.start(data)
    }

    @After
    fun stop() {
        server.stop()
    }

    @Test
    fun buildsAClientThatParsesWithGsonAndKeepsTheRawResponse() {
        File(data, "news.example/app/news.json").apply { parentFile.mkdirs() }.writeText("{\"title\":\"Final\"}")
        val client = OkHttpClient.Builder().addInterceptor(ServerRedirect).build()
        // The two dagger providers return the same client and a new Gson, and the result of get()
        // is cast to pw.Retrofit, the type this test expects RetrofitProvider to return.
        val retrofit = RetrofitProvider(CacheConfig(), dagger.internal.Provider { client }, dagger.internal.Provider { Gson() }).get() as pw.Retrofit
        val service = retrofit.create(NewsService::class.java)

        val call = service.news()
        val response = call.execute()
        assertEquals(200, response.raw().code)
        assertEquals("Final", response.body()!!["title"])
        // A Retrofit call can be executed only once, so a second read goes through clone(), which
        // must give a fresh call that parses the same body.
        assertEquals("Final", call.clone().execute().body()!!["title"])

        val missing = service.gone().execute()
        // For a non-2xx response Retrofit leaves body() null; the raw response still carries the
        // code.
        assertEquals(404, missing.raw().code)
        assertNull(missing.body())
    }
}
