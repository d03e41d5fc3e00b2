/*
 * Launches each video player activity from the intent its own factory builds and inspects the
 * resulting player. For the native player that means its media item and ad tag, its position
 * across recreation and after a skipped ad; for the platform player, its web view url and load
 * commands; for the web players, the page they load. Two tests start at the launcher through
 * UserPath with a served cover, tap its video row and take the player activity the tap starts. A
 * local server runs on a fresh temporary directory per test, and the shared DetailAnalyticsState
 * carries the title the native player shows. Native player controllers are driven through pause,
 * stop and destroy at the end of their tests.
 */
package es.braratra.sdosproject.videoplayer.ui

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import app.detail.analytics.DetailAnalyticsState
import app.videoplayer.AdEventHandler
import app.videoplayer.VideoPlayerImpl
import com.google.ads.interactivemedia.v3.api.Ad
import com.google.ads.interactivemedia.v3.api.AdEvent
import es.eltavia.prisacom.`as`.R
import java.io.File
import java.lang.reflect.Proxy
import java.nio.file.Files
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.StandInServer
import standin.UserPath

/** The players the navigators start, each on the intent its getCallingIntent/createIntent builds. */
@RunWith(RobolectricTestRunner::class)
class VideoPlayersTest {

    private val data: File = Files.createTempDirectory("standin").toFile()
    private lateinit var server: StandInServer
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Positional values; the third, "El gol", is the title the player screen shows in the first
     * test.
     */
    private val state = DetailAnalyticsState("futbol", "deportes", "El gol", "video", "carrusel", null, null, null, null, null, "deportes:futbol", false)

    @Before
    fun start() {
        server = StandInServer.start(data)
    }

    @After
    fun stop() {
        server.stop()
    }

    @Test
    fun theNativePlayerPlaysTheStreamItIsGivenAfterTheAdTag() {
        val stream = "https://video.example/clips/gol.mp4"
        // Not served: what is checked is the source the player is given, not its decoding.
        val intent = VideoPlayerActivity.getCallingIntent(app, stream, 3, "contract-9", state, "https://ads.example/vast?iu=/1234/video", "brightcove")
        val controller = Robolectric.buildActivity(VideoPlayerActivity::class.java, intent).setup()
        val activity = controller.get()
        // One looper run lets the activity set its media item before it is read.
        ShadowLooper.idleMainLooper()

        // localConfiguration holds the uri and ads configuration of the item that was set.
        val item = (activity.player as VideoPlayerImpl).player.currentMediaItem!!.localConfiguration!!
        assertEquals(Uri.parse(stream), item.uri)
        assertEquals(Uri.parse("https://ads.example/vast?iu=/1234/video"), item.adsConfiguration!!.adTagUri)
        assertEquals(3, activity.tracker.videoData.carouselPosition)
        assertEquals("El gol", activity.findViewById<android.widget.TextView>(R.id.video_player_title).text.toString())

        // Without an ad tag the stream is played alone.
        val plain = Robolectric.buildActivity(
            VideoPlayerActivity::class.java,
            VideoPlayerActivity.createIntent(activity, stream, null, null, state, "", null)
        ).setup().get()
        // An empty ad tag leaves the item with no ads configuration; this intent comes from
        // createIntent with the first activity as context.
        assertEquals(null, (plain.player as VideoPlayerImpl).player.currentMediaItem!!.localConfiguration!!.adsConfiguration)
        controller.pause().stop().destroy()
    }

    @Test
    fun theNativePlayerGoesOnFromWhereItWasAfterTheScreenTurns() {
        val stream = "https://video.example/clips/gol.mp4"
        val controller = Robolectric.buildActivity(VideoPlayerActivity::class.java,
            VideoPlayerActivity.getCallingIntent(app, stream, null, null, state, "", null)).setup()
        ShadowLooper.idleMainLooper()
        // The reader moves the player to 42 s, then turns the device.
        (controller.get().player as VideoPlayerImpl).player.seekTo(42000)
        // recreate destroys and rebuilds the activity, as a configuration change does; the
        // position must survive it.
        controller.recreate()
        ShadowLooper.idleMainLooper()

        // The new activity's player resumes at the 42000 ms reached before recreation.
        assertEquals(42000L, (controller.get().player as VideoPlayerImpl).player.currentPosition)
        controller.pause().stop().destroy()
    }

    @Test
    fun aSkippedAdLeavesTheContentWhereItHadGot() {
        val controller = Robolectric.buildActivity(VideoPlayerActivity::class.java,
            VideoPlayerActivity.getCallingIntent(app, "https://video.example/clips/gol.mp4", null, null, state, "https://ads.example/vast?iu=/1234/video", null)).setup()
        ShadowLooper.idleMainLooper()
        val owner = controller.get().player as VideoPlayerImpl
        // Started at 0, the content has got to 42 s when the reader skips a mid-roll.
        owner.player.seekTo(42000)
        // The ad proxy answers every method with the string "Anunciante".
        val ad = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Ad::class.java)) { _, _, _ -> "Anunciante" } as Ad
        // The event reports SKIPPED from getType and returns the ad from every other method.
        val skipped = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AdEvent::class.java)) { _, method, _ ->
            if (method.name == "getType") AdEvent.AdEventType.SKIPPED else ad
        } as AdEvent

        // The skipped event goes straight to the handler built on this player owner; the content
        // must stay at 42000 ms.
        AdEventHandler(owner, 0).onAdEvent(skipped)

        assertEquals(42000L, owner.player.currentPosition)
        controller.pause().stop().destroy()
    }

    @Test
    fun thePlatformPlayerLoadsItsEmbedOnceAndThenThePublicOrPrivateVideo() {
        fun open(id: String?, privateId: String?): DailymotionVideoPlayerActivity {
            // The private flag is true exactly when a private id is given.
            val intent = DailymotionVideoPlayerActivity.getCallingIntent(app, "", 0, "", state, id, privateId, privateId != null, "", "")
            val activity = Robolectric.buildActivity(DailymotionVideoPlayerActivity::class.java, intent).setup().get()
            ShadowLooper.idleMainLooper()
            return activity
        }
        val public = open("x7abc", null).binding.playerWebView
        // lastLoadedUrl is the embed page loaded into the web view; only its query parameters are
        // checked.
        val url = Uri.parse(shadowOf(public as WebView).lastLoadedUrl)
        assertEquals("false", url.getQueryParameter("queue-enable"))
        assertEquals("androidsdk", url.getQueryParameter("pubtool"))
        assertTrue(public.k)
        // commands lists the JavaScript calls sent; exactly one load, of the public id, is
        // expected.
        assertEquals(listOf("player.load({\"video\":\"x7abc\"})"), public.commands)

        // With an empty public id and a private id, the load uses the private id.
        assertEquals(listOf("player.load({\"video\":\"k2priv\"})"), open("", "k2priv").binding.playerWebView.commands)
    }

    /** From the launcher to the cover, whose second row is the video [video] titled "Los goles"; the player its tap starts. */
    private fun <T : android.app.Activity> tapCoverVideo(video: String, player: Class<T>): T {
        // The cover has two rows, an article and then the video, whose JSON each test splices in.
        val main = UserPath.startMain(data, UserPath.row("https://sportsnews.example/n1.html", "El derbi") + "," +
            UserPath.row("https://sportsnews.example/videos/goles", "Los goles", """{"id":"v1","video":$video}"""))
        // Taps the row by its title.
        UserPath.tap(main, "Los goles")
        // player is the activity class the tap is expected to start.
        return UserPath.started(main, player)
    }

    @Test
    fun aCoverVideoServedAsHlsPlaysInTheNativePlayer() {
        val stream = "https://video.example/goles.m3u8"
        // A stream url ending in .m3u8 goes to the native player, with that url as the media uri.
        val activity = tapCoverVideo("""{"mediaId":"m-7","hdVideoUrl":"$stream"}""", VideoPlayerActivity::class.java)
        val player = (activity.player as VideoPlayerImpl).player
        assertEquals(Uri.parse(stream), player.currentMediaItem!!.localConfiguration!!.uri)
        // No player error means the stream was set up without failing.
        assertEquals(null, player.playerError)
    }

    @Test
    fun aCoverVideoWithThePlatformsMediaIdPlaysInThePlatformsPlayer() {
        // With only a mediaId and no stream url, the tap opens the platform player, which loads
        // that id.
        val activity = tapCoverVideo("""{"mediaId":"x7abc"}""", DailymotionVideoPlayerActivity::class.java)
        assertEquals(listOf("player.load({\"video\":\"x7abc\"})"), activity.binding.playerWebView.commands)
    }

    @Test
    fun theWebPlayersLoadTheirPageAndThePlatformOneAddsItsAdUnit() {
        // Builds the intent by class name with WEB_URL and TITLE, adds ADUNIT only when given, and
        // returns the url the activity's web view loaded.
        fun load(type: Class<out ExternalWebViewVideoActivity>, adUnit: String?): String {
            val intent = Intent().setClassName("es.eltavia.prisacom.as", type.name)
                .putExtra("WEB_URL", "https://www.videos.example/embed/v1").putExtra("TITLE", "Resumen")
            if (adUnit != null) intent.putExtra("ADUNIT", adUnit)
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            return shadowOf(activity.webView).lastLoadedUrl
        }
        assertEquals("https://www.videos.example/embed/v1", load(ExternalWebViewVideoActivity::class.java, null))
        // The ad unit is URL-encoded into ads_params, so each "/" becomes %2F.
        assertEquals(
            "https://www.videos.example/embed/v1?ads_params=%2F1234%2Fapp_es%2Fplayer",
            load(ExternalDailymotionWebViewVideoActivity::class.java, "/1234/app_es/player")
        )
        // An empty ad unit adds no query, the same as giving none.
        assertEquals("https://www.videos.example/embed/v1", load(ExternalDailymotionWebViewVideoActivity::class.java, ""))
    }
}
