/*
 * Builds a Retrofit feed client the way the network component wires it. OkHttpClientFactory's
 * client, with a pass-through interceptor, is combined with ServiceFactory's Gson by
 * RetrofitProvider, and the Feeds interface is created on the result. Each test writes JSON files
 * under the temp directory at news.example paths and reads them through Feeds by relative path.
 * The tests check how the DTOs parse an object map, a list, a null body and a bare string. The
 * motor test also runs MotorInfoMapper on the parsed item to check its weather and track rows.
 */
package app.network3

import android.content.Context
import app.interop.StringResolver
import app.les.model.OkHttpClientFactory
import app.model3.NewsTitleItem
import app.onlive.items.MotorInfoMapper
import com.google.gson.Gson
import dagger.internal.InstanceFactory
import es.braratra.sdosproject.data.dto.frontpage.ScoreboardsSuperListDTO
import es.braratra.sdosproject.data.dto.onlive.current.OnliveInfoMotorDTO
import es.braratra.sdosproject.data.dto.onlive.current.SummaryCardsDTO
import java.io.File
import java.nio.file.Files
import network.CacheConfig
import network.RetrofitProvider
import okhttp3.Interceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url
import standin.StandInServer

/** The network component's feed client: RetrofitProvider over its OkHttp client and ServiceFactory's Gson. */
@RunWith(RobolectricTestRunner::class)
class ServiceFactoryTest {

    interface Feeds {
        @GET fun scoreboards(@Url url: String): Call<ScoreboardsSuperListDTO>
        @GET fun cards(@Url url: String): Call<SummaryCardsDTO>
        @GET fun motor(@Url url: String): Call<OnliveInfoMotorDTO>
    }

    private val data = Files.createTempDirectory("standin").toFile()
    /**
     * JUnit makes a new instance per test, so each test gets its own directory and server, which
     * stop() shuts down.
     */
    private val server = StandInServer.start(data)

    @After
    fun stop() = server.stop()

    private fun serve(path: String, body: String) =
        File(data, "news.example/$path").apply { parentFile.mkdirs() }.writeText(body)

    private fun feeds(): Feeds {
        val context: Context = RuntimeEnvironment.getApplication()
        // The interceptor passes each request on unchanged; InstanceFactory wraps the context and
        // interceptor as the providers the factory expects.
        val client = OkHttpClientFactory(CacheConfig(), InstanceFactory.create(context), InstanceFactory.create(Interceptor { it.proceed(it.request()) })).get()
        // get's result is cast to Gson, the type handed to RetrofitProvider below.
        val gson = ServiceFactory(CacheConfig(), 2).get() as Gson
        val retrofit = RetrofitProvider(CacheConfig(), InstanceFactory.create(client), InstanceFactory.create(gson)).get() as pw.Retrofit
        return retrofit.create(Feeds::class.java)
    }

    @Test
    fun readsServedScoreboardsCardsAndMotorConditions() {
        // Scoreboards can come as an object keyed by match; the DTO gathers the values in order,
        // so m1 and m2 give statuses 1 and 0.
        serve("marcadores.json", """{"m1":{"status":1,"startTime":1700000000},"m2":{"status":0,"startTime":1700003600}}""")
        // A single card object still parses into a list of one.
        serve("tarjetas.json", """{"minuto":"12"}""")
        // The type name is served as nombre and read through name on the DTO.
        serve("motor.json", """{"circuitId":"jerez","items":{"info":{"type":{"nombre":"carrera"}},"conditions":{"weather":"8","track":"3"}}}""")
        val feeds = feeds()

        val scoreboards = feeds.scoreboards("marcadores.json").execute().body()!!.scoreboardDTOs
        assertEquals(listOf(1, 0), scoreboards.map { it.status })
        assertEquals(1, feeds.cards("tarjetas.json").execute().body()!!.summaryCardsDTOs.size)
        val motor = feeds.motor("motor.json").execute().body()!!
        assertEquals("jerez", motor.circuitId)
        assertEquals("carrera", motor.items.single().info.type.name)
        // MotorInfoMapper resolves its labels through StringResolver on the application, turning
        // the conditions into a Clima row and a Pista row whose subtitles are compared.
        val rows = MotorInfoMapper(StringResolver(RuntimeEnvironment.getApplication())).buildWeatherAndTrackItems(motor.items[0])
        assertEquals(listOf("Clima" to "Soleado", "Pista" to "Mojada"), rows.map { (it as NewsTitleItem).title to it.subtitle })
    }

    @Test
    fun listsAndMissingAnswersAreRead() {
        // A plain JSON array parses into the same scoreboard list, keeping the order 7, 1, 0.
        serve("marcadores.json", """[{"status":7},{"status":1},{"status":0}]""")
        // A served JSON null, and the bare string served next, both read as a null body rather
        // than an error.
        serve("tarjetas.json", "null")
        serve("motor.json", "\"\"")
        val feeds = feeds()

        assertEquals(listOf(7, 1, 0), feeds.scoreboards("marcadores.json").execute().body()!!.scoreboardDTOs.map { it.status })
        assertNull(feeds.cards("tarjetas.json").execute().body())
        assertNull(feeds.motor("motor.json").execute().body())
    }
}
