/*
 * Fetches one page of a thread through BradatoApi from a file written under the temp directory,
 * then maps it with BradatoPageMapper.toPanelBo. The test checks that the message total comes from
 * numMessages, and that each HTML paragraph becomes a text row and a linked tweet URL a Twitter
 * row, followed by a date row. The first row must carry the author's photo, the time in
 * milliseconds and the answer count from threadProfiles.
 */
package app.newsdetail

import app.bradato.api.BradatoApi
import app.sports.model.ContentItem
import com.google.gson.Gson
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import network.ServerRedirect
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import standin.StandInServer
import retrofit2.converter.gson.GsonConverterFactory

/** The match chronicle's Bradato panel: a served page of the comments service read and turned into rows. */
class BradatoPageMapperTest {

    private val data: File = Files.createTempDirectory("standin").toFile()
    private lateinit var server: StandInServer
    private lateinit var api: BradatoApi

    @Before
    fun start() {
        server = StandInServer.start(data)
        // The panel's client as injection2.ApiServiceProvider builds it.
        val client = OkHttpClient.Builder().addInterceptor(ServerRedirect).build()
        // The file below sits under this base URL's host and path, where the panel request for
        // ev-7 is read from.
        api = pw.Retrofit.Builder().baseUrl("https://mobile.news.example/app/").client(client).addConverterFactory(GsonConverterFactory.create(Gson())).build().create(BradatoApi::class.java)
        // One message, m1, with two paragraphs, the second holding a link. threadProfiles gives
        // _m1 three answers, and userProfiles gives u1's photo.
        File(data, "mobile.news.example/app/threads/ev-7.json").apply { parentFile.mkdirs() }.writeText(
            """{"numMessages":41,"messages":[
              {"idMsg":"m1","idMsgReply":"ev-7","userOrigin":"u1","tsMessage":1700000000,"deleted":0,
               "content":"<p>Gol de Ana</p><p>Mira <a href=\"https://twitter.com/club/status/123\">https://twitter.com/club/status/123</a></p>"}],
             "threadProfiles":{"_m1":{"numAnswers":{"_m1":3}}},
             "userProfiles":{"u1":{"pathPhoto":"https://img.example/u1.png","name":"Ana","surname":"Pérez"}}}"""
        )
    }

    @After
    fun stop() {
        server.stop()
    }

    @Test
    fun aServedPanelPageGivesATextRowPerParagraphAndTheTweetItLinks() = runBlocking {
        val panel = BradatoPageMapper(api.fetchBradatoPanel("ev-7", "40", "1", ""), false).toPanelBo()

        assertEquals(41, panel.totalMessages)
        val rows = panel.list
        // The link is cut from the second paragraph, leaving the text row Mira, and becomes a row
        // of its own.
        assertEquals(
            listOf(
                ContentItem.NormalContent("Gol de Ana"),
                ContentItem.NormalContent("Mira"),
                ContentItem.TwitterContent("https://twitter.com/club/status/123"),
                ContentItem.DateContent(1700000000L),
            ),
            rows.map { it.contentItem }
        )
        assertEquals("https://img.example/u1.png", rows[0].avatarUrl)
        // tsMessage is in seconds: the row's time is 1700000000 times 1000, while the date row
        // keeps the seconds.
        assertEquals(1700000000000L, rows[0].time)
        // children is the 3 read from numAnswers for _m1.
        assertEquals(3, rows[0].children)
    }
}
