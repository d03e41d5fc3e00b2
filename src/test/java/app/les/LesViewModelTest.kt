/*
 * Drives LesViewModel end to end against a StandInServer that answers requests from files in a
 * temporary folder, with ServerRedirect sending the app's HTTPS hosts there. The view model is
 * built on Dispatchers.Unconfined from three data factories that wrap the live-event messages
 * repository and the two oEmbed repositories. Each load therefore runs inline, and only its
 * LiveData posts wait on the main looper. Each test writes the JSON a path should return, calls a
 * load method, then idles the looper and reads the posted list, the loading flag and the
 * empty-state value.
 */
package app.les

import android.os.Looper
import api.social.LiveEventApi
import app.embeds.LesInfoRepository
import app.les.mapper.LocalDataFactory
import app.les.mapper.NetworkDataFactory
import app.les.mapper.RemoteDataFactory
import app.les.model.BaseBusiness
import app.logging.PrintLogger
import app.model6.ConfigHolder
import app.model6.SettingsHolder
import app.model6.SourceHolder
import androidx.lifecycle.MutableLiveData
import app.printer.LogPrinter
import app.embeds.TikTokOembedRepository
import app.embeds.TwitterOembedRepository
import api.social.OembedApi
import com.google.gson.Gson
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.Dispatchers
import network.ServerRedirect
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import standin.StandInServer

/** The live text's feed as the LES view reads it: a served event's posts, its next page, its empty state. */
@RunWith(RobolectricTestRunner::class)
class LesViewModelTest {

    /**
     * serve writes each answer here under the host folder followed by the request path and query.
     */
    private val data: File = Files.createTempDirectory("les-vm").toFile()
    private lateinit var server: StandInServer
    private lateinit var viewModel: LesViewModel

    @Before
    fun start() {
        server = StandInServer.start(data)
        // As ServiceLocator builds it: the live-events client over the app's redirect to the stand-in server.
        val retrofit = Retrofit.Builder().baseUrl("https://api.live-events.example")
            .client(OkHttpClient.Builder().addInterceptor(ServerRedirect).build())
            .addConverterFactory(GsonConverterFactory.create(Gson())).build()
        // The printer drops every message, so repository logging produces no output.
        val logger = PrintLogger(false, object : LogPrinter {
            override fun log(message: String, logLevel: app.logging.LogLevel) {}
        })
        // TwitterClient's own host; TikTok's client is built the same way.
        val oembed = retrofit.newBuilder().baseUrl("https://publish.twitter.com").build().create(OembedApi::class.java)
        // Each factory gets a holder around one repository. The Twitter and TikTok repositories
        // share one oEmbed client pointed at the Twitter host.
        viewModel = LesViewModel(
            Dispatchers.Unconfined,
            LocalDataFactory(SourceHolder(LesInfoRepository(retrofit.create(LiveEventApi::class.java), logger))),
            RemoteDataFactory(SettingsHolder(TwitterOembedRepository(oembed, logger))),
            NetworkDataFactory(ConfigHolder(TikTokOembedRepository(oembed, logger)))
        )
    }

    @After
    fun stop() {
        server.stop()
    }

    /**
     * The query string is part of the file name, so it has to match the request the view model
     * makes character for character.
     */
    private fun serve(path: String, json: String) =
        File(data, "api.live-events.example/$path").apply { parentFile!!.mkdirs() }.writeText(json)

    /**
     * Drains the main looper so values posted to LiveData are delivered, then returns the current
     * list, or an empty one when nothing has been posted.
     */
    private fun posted(): List<BaseBusiness> {
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel.lesListLive.value.orEmpty()
    }

    @Test
    fun showsTheServedPostsThenAppendsTheNextPage() {
        // The first page has two messages and a next link, and only the second message is pinned.
        serve("v2/live-event/ev-1/messages?sort=des&type=json", """{"data":{
            "output":{"json":[{"id":"m2","elementType":"goal","date":"2026-12-16T18:02:00Z","pinned":0,"title":"Gol","description":"1-0 del local","timer":"12'"},
                              {"id":"m1","elementType":"twitter","pinned":1,"userId":"club","elementId":"77"}]},
            "pagination":{"page":1,"totalPage":2,"totalMessages":3,"rowsPerPage":2},
            "_links":{"next":{"href":"https://api.live-events.example/v2/live-event/ev-1/messages?page=2"}}}}""")
        // The second page sits at the path the first page's next link names, without its host.
        serve("v2/live-event/ev-1/messages?page=2", """{"data":{"output":{"json":[
            {"id":"m0","elementType":"text","title":"Empieza el partido","authors":[{"name":"Ana","role":"Redactora"}]}]}}}""")

        viewModel.loadLesData(pageCursor = "ev-1")
        val first = posted()
        // The pinned message leads; each kind becomes its card's business model.
        assertEquals(listOf("m1", "m2"), first.map { it.id })
        // The twitter message becomes a TextBusiness that keeps its elementId for a later embed
        // load, and the goal becomes an EventBusiness with its description and timer.
        assertEquals("77", (first[0] as BaseBusiness.TextBusiness).elementId)
        val goal = first[1] as BaseBusiness.EventBusiness
        assertEquals("1-0 del local", goal.description)
        assertEquals("12'", goal.timer)

        // obtainNextPage follows the stored next link and appends the new messages after the
        // existing ones instead of replacing them.
        viewModel.obtainNextPage("ev-1")
        val all = posted()
        assertEquals(listOf("m1", "m2", "m0"), all.map { it.id })
        assertEquals("Empieza el partido", all[2].title)
        assertEquals("Ana", all[2].author?.name)
        // The loading flag is back to false once the page has been added.
        assertEquals(false, viewModel.nextPageLoadingLive.value)

        // The last page names no next page: nothing more is asked for.
        viewModel.obtainNextPage("ev-1")
        assertEquals(3, posted().size)
        // While there are posts, the empty state stays unset.
        assertEquals(null, viewModel.emptyStateLive.value)
    }

    @Test
    fun anEmptyOrUnservedEventShowsTheEmptyState() {
        // An empty json array stands for an event that exists but has no messages.
        serve("v2/live-event/ev-2/messages?sort=des&type=json", """{"data":{"output":{"json":[]}}}""")

        viewModel.loadLesData(pageCursor = "ev-2")
        assertTrue(posted().isEmpty())
        assertEquals(true, viewModel.emptyStateLive.value)

        // Clearing the flag means the next assertion passes only if the unserved event sets it
        // again.
        viewModel.emptyState.value = null
        // No file exists for this cursor, so the request fails, and that failure also ends in the
        // empty state.
        viewModel.loadLesData(pageCursor = "none")
        posted()
        assertEquals(true, viewModel.emptyStateLive.value)
    }

    @Test
    fun aTweetCardGetsItsServedEmbed() {
        // The oEmbed answer is served at the Twitter host's oembed path, and its html field is
        // what the card receives.
        File(data, "publish.twitter.com/oembed").apply { parentFile!!.mkdirs() }
            .writeText("""{"html":"<blockquote>Gol del club</blockquote>"}""")
        // The card carries the same ids as the twitter message above, plus an empty LiveData that
        // the load fills with the embed html.
        val card = ViewEntity.LiveScoreViewEntity("m1", "77", "", false, "", "", "", "", MutableLiveData<String?>(), "club")

        // The embed is posted, so the main looper is idled before the value is read.
        viewModel.loadExtrasEntity(card)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("<blockquote>Gol del club</blockquote>", card.liveScore.value)
    }
}
