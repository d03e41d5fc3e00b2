/*
 * Reads a live event's messages through LesInfoRequest and LesInfoRepository over a Gson
 * LiveEventApi. JSON files are written under the live-events host so that the server started on
 * the temp directory answers. Each request is invoked to get a call, which the test executes
 * synchronously before checking the body. The first test reads the event's first page and then the
 * page at its next link; the second covers ascending order and an event with no file.
 */
package app.embeds

import api.social.LiveEventApi
import app.logging.PrintLogger
import app.printer.LogPrinter
import com.google.gson.Gson
import java.io.File
import java.nio.file.Files
import network.ServerRedirect
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import standin.StandInServer

/** The live-text stream: a live event's served messages, newest first, then the page its next link names. */
@RunWith(RobolectricTestRunner::class)
class LesInfoRequestTest {

    private val data: File = Files.createTempDirectory("standin").toFile()
    private lateinit var server: StandInServer
    private lateinit var repository: LesInfoRepository

    @Before
    fun start() {
        server = StandInServer.start(data)
        // As LiveEventsClient builds it: the live-events host, Gson, the app's redirect to the stand-in server.
        val api = Retrofit.Builder().baseUrl("https://api.live-events.example")
            .client(OkHttpClient.Builder().addInterceptor(ServerRedirect).build())
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .build().create(LiveEventApi::class.java)
        // The logger is built with false and a printer that drops every message.
        repository = LesInfoRepository(api, PrintLogger(false, object : LogPrinter {
            override fun log(message: String, logLevel: app.logging.LogLevel) {}
        }))
    }

    @After
    fun stop() {
        server.stop()
    }

    /**
     * path keeps its query string, which becomes part of the file name, so each file answers
     * exactly one URL.
     */
    private fun serve(path: String, json: String) =
        File(data, "api.live-events.example/$path").apply { parentFile!!.mkdirs() }.writeText(json)

    @Test
    fun readsTheEventsMessagesAndFollowsTheNextLink() {
        serve("v2/live-event/ev-9/messages?sort=des&type=json", """{"data":{
            "output":{"json":[{"id":"m2","elementType":"text","date":"2026-12-16T18:02:00Z","pinned":0,"title":"Gol","description":"1-0"},
                              {"id":"m1","elementType":"twitter","pinned":1,"userId":"club","elementId":"77"}]},
            "pagination":{"page":1,"totalPage":2,"totalMessages":3,"rowsPerPage":2},
            "_links":{"next":{"href":"https://api.live-events.example/v2/live-event/ev-9/messages?page=2"}}}}""")
        serve("v2/live-event/ev-9/messages?page=2", """{"data":{"output":{"json":[{"id":"m0","elementType":"text","title":"Empieza"}]}}}""")

        // With no next URL and ascending false, the request asks for the event's messages with
        // sort=des and type=json. LesInfoConverter wraps the body, and the messages keep the
        // served order, newest first.
        val first = LesInfoConverter(LesInfoRequest(null, repository, "ev-9", false).invoke().execute().body()!!)
        val messages = first.data!!.output.json!!
        assertEquals(listOf("m2", "m1"), messages.map { it.id })
        assertEquals("Gol", messages[0].title)
        assertEquals("77", messages[1].elementId)
        assertEquals(2, first.data!!.pagination!!.totalPage)

        // The next link's href is used as given: page 2 is served at that URL, without sort or
        // type.
        val next = first.data!!.links!!.next.href
        // A non-null first argument makes the request fetch that URL instead of building one from
        // the event id.
        val second = LesInfoRequest(next, repository, "ev-9", false).invoke().execute().body()!!
        assertEquals(listOf("m0"), second.data!!.output.json!!.map { it.id })
    }

    @Test
    fun ascendingAsksForTheOldestFirstAndAnUnservedEventIsNoAnswer() {
        serve("v2/live-event/ev-9/messages?sort=asc&type=json", """{"data":{"output":{"json":[{"id":"m0"},{"id":"m1"}]}}}""")

        // Ascending true switches the sort to asc.
        val oldestFirst = LesInfoRequest(null, repository, "ev-9", true).invoke().execute().body()!!
        assertEquals(listOf("m0", "m1"), oldestFirst.data!!.output.json!!.map { it.id })
        // No file is served for the event none, so the response is unsuccessful, and Retrofit
        // leaves the body null for a non-2xx answer.
        val response = LesInfoRequest(null, repository, "none", true).invoke().execute()
        assertFalse(response.isSuccessful)
        assertEquals(null, response.body())
    }
}
