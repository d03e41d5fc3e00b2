/*
 * Checks how the live text's view model gets social embeds when it is built from ServiceLocator's
 * dependencies, the same way the LES screen builds it. A tweet card is filled in asynchronously,
 * so the test polls the main looper until the card's LiveData holds a value or 10 s have passed.
 * The TikTok embed is read directly and compared. Both oEmbed bodies are served from files written
 * before the view model is created.
 */
package app.social2

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import app.les.LesViewModel
import app.les.ViewEntity
import app.util2.Result
import java.io.File
import java.nio.file.Files
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/** The live text's social embeds as the LES view gets them: through ServiceLocator's clients and the app's network provider. */
@RunWith(RobolectricTestRunner::class)
class ServiceLocatorTest {

    /**
     * JUnit makes a new instance per test, so each test gets its own directory and server.
     */
    private val data: File = Files.createTempDirectory("embedcore-locator").toFile()
    private lateinit var server: StandInServer

    @Before
    fun start() {
        server = StandInServer.start(data)
    }

    @After
    fun stop() {
        server.stop()
    }

    private fun serve(path: String, json: String) =
        File(data, path).apply { parentFile!!.mkdirs() }.writeText(json)

    @Test
    fun aTweetCardGetsItsServedEmbedAndATikTokItsOwn() {
        serve("publish.twitter.com/oembed", """{"html":"<blockquote>Gol del club</blockquote>"}""")
        serve("www.tiktok.com/oembed", """{"html":"<blockquote>El baile del gol</blockquote>"}""")
        // As LES builds its view model.
        val locator = ServiceLocator.getInstance(RuntimeEnvironment.getApplication())
        // The arguments are passed in the constructor's order: dispatcher, live events service,
        // Twitter service, TikTok service.
        val viewModel = LesViewModel(
            locator.dispatcher.value,
            locator.liveEventsService.value,
            locator.twitterService.value,
            locator.tiktokService.value
        )
        // The card's URL is the tweet to embed, and its LiveData starts empty until
        // loadExtrasEntity fills it.
        val card = ViewEntity.LiveScoreViewEntity("m1", "https://twitter.com/club/status/77", "", false, "", "", "", "", MutableLiveData<String?>(), "club")

        viewModel.loadExtrasEntity(card)
        // Idling the main looper delivers the posted value. The deadline keeps a missing value
        // from looping forever.
        val deadline = System.currentTimeMillis() + 10_000
        while (card.liveScore.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals("<blockquote>Gol del club</blockquote>", card.liveScore.value)

        // getTikTokOembed is called without runBlocking and returns a Result directly.
        val tiktok = viewModel.getTikTokOembed("https://www.tiktok.com/@club/video/1")
        assertEquals("<blockquote>El baile del gol</blockquote>", (tiktok as Result.Success).value?.html)
    }
}
