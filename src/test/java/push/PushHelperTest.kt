/*
 * Checks the engagement tracker's pings, which are form-encoded events posted to the analytics
 * host. The local server records each posted event in a ".posted" file next to the served one, and
 * posted() parses that file back into field maps. waitForPing polls for up to a given time,
 * running the main looper on each pass so posts scheduled there go out. The tests cover the first
 * page view from the cover, the interval count and page-change fields over repeated subscribe
 * calls, and pausing through CompassTracker's emitter.
 */
package push

import es.braratra.splash.ui.StartTest
import androidx.lifecycle.ProcessLifecycleOwner
import app.setup.BaseApplication
import app.tracking4.CompassTracker
import es.braratra.newscover.ui.fragment.CoverFragmentTest
import java.io.File
import java.net.URLDecoder
import java.nio.file.Files
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import standin.StandInServer

/** The engagement tracker's page entry: a page view's pings reach the analytics server. */
@RunWith(RobolectricTestRunner::class)
class PushHelperTest {

    private val data: File = Files.createTempDirectory("standin").toFile()
    private lateinit var server: StandInServer

    @Before
    fun start() {
        server = StandInServer.start(data)
        // The analytics server takes the posted events.
        File(data, "events.newsroom.bi/1").apply { parentFile!!.mkdirs() }.writeText("")
    }

    @After
    fun stop() {
        server.stop()
    }

    /** The events posted so far, each its form fields. */
    private fun posted(): List<Map<String, String>> =
        File(data, "events.newsroom.bi/1.posted").takeIf { it.isFile }?.readLines().orEmpty().filter { it.isNotEmpty() }.map { line ->
            line.split("&").associate { URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
        }

    /** Waits up to [seconds] for a posted event that [match] accepts. */
    private fun waitForPing(seconds: Int, match: (Map<String, String>) -> Boolean): Map<String, String>? {
        // Polls every 100 ms until the deadline; each pass idles the main looper first, because
        // the tracker's timed work is posted there and would not run otherwise.
        val deadline = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            posted().firstOrNull(match)?.let { return it }
            Thread.sleep(100)
        }
        return null
    }

    @Test
    fun theCoversFirstPageViewSendsItsPingToTheAnalyticsServer() {
        File(data, "content-api.example/pages/home").apply { parentFile!!.mkdirs() }.writeText(
            """{"name":"home","timestamp":7,"areas":[{"header":{"title":"Lo último"},"groups":[{"contents":[
               {"type":"asset","uri":{"url":"https://sportsnews.example/n1.html"},"headlines":{"title":"El derbi"},"additionalProperties":{"type":"noticia"}}]}]}]}""")
        val app = RuntimeEnvironment.getApplication() as BaseApplication
        // Starts the app from the launcher over the same data directory, with two key/value
        // settings that define the single "home" cover tab read from the URL served above.
        StartTest.startFromLauncher(data, "sdk_galrerel_active" to "true", "navigation_es-mx" to
            """[{"id": 0, "title": "Portada", "key": "home", "type": "cover", "tabs": [{"id": 1, "title": "Inicio", "section": "home",
                "url": "https://content-api.example/pages/home", "viewType": "frontpage", "dataType": "cms"}]}]""")

        // The ping's url field carries the page key "home", and canonicalUrl must carry the same
        // value.
        val ping = waitForPing(15) { it["url"] == "home" }
        assertNotNull(ping)
        assertEquals(app.packageName, ping!!["accountId"])
        assertEquals("home", ping["canonicalUrl"])
        assertTrue(ping["pageId"]!!.isNotEmpty())
        assertTrue(ping["sessionId"]!!.isNotEmpty())
        assertEquals("2", ping["userType"])
    }

    @Test
    fun pingsCountUpEveryIntervalAndANewPageViewStartsAgainAfterThePrevious() {
        val context = RuntimeEnvironment.getApplication()
        PushHelper.subscribe("https://sportsnews.example/a.html", context, null)
        // Field l counts pings within one page view: 0 for the first and 1 for the next, both with
        // the same pageId.
        val first = waitForPing(15) { it["url"] == "https://sportsnews.example/a.html" && it["l"] == "0" }
        assertNotNull(first)
        val second = waitForPing(15) { it["url"] == "https://sportsnews.example/a.html" && it["l"] == "1" }
        assertNotNull(second)
        assertEquals(first!!["pageId"], second!!["pageId"])

        // A second subscribe starts a new page view whose l resets to 0, whose previousUrl is the
        // first page and whose pageNumber is one higher, while sessionId stays the same.
        PushHelper.subscribe("https://sportsnews.example/b.html", context, null)
        val next = waitForPing(15) { it["url"] == "https://sportsnews.example/b.html" }
        assertNotNull(next)
        assertEquals("0", next!!["l"])
        assertEquals("https://sportsnews.example/a.html", next["previousUrl"])
        assertEquals(first["pageNumber"]!!.toInt() + 1, next["pageNumber"]!!.toInt())
        assertEquals(first["sessionId"], next["sessionId"])
    }

    @Test
    fun noPingGoesOutInTheBackgroundAndTheTimeThereIsNotCountedAsThePages() {
        val page = "https://sportsnews.example/c.html"
        // Whole seconds, so it can be compared with the ps field below.
        val start = System.currentTimeMillis() / 1000
        PushHelper.subscribe(page, RuntimeEnvironment.getApplication(), null)
        assertNotNull(waitForPing(15) { it["url"] == page && it["l"] == "0" })

        val emitter = CompassTracker.emitter
        // After onPause the test sleeps 12 seconds and expects no ping beyond the first for this
        // page.
        emitter.onPause(ProcessLifecycleOwner.get())
        Thread.sleep(12000)
        assertEquals(1, posted().count { it["url"] == page })

        emitter.onResume(ProcessLifecycleOwner.get())
        val next = waitForPing(15) { it["url"] == page && it["l"] == "1" }
        assertNotNull(next)
        // ps has to leave out most of the background time: if 30 seconds passed since start, ps
        // may be at most 30 − 11 = 19, so at least 11 of the 12 paused seconds were not counted.
        assertTrue(next!!["ps"]!!.toLong() <= System.currentTimeMillis() / 1000 - start - 11)
    }
}
