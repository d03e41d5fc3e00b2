/*
 * Drives VideoAdPlayerImpl the way the IMA SDK would, on a Robolectric VideoView. The view's own
 * error and completion listeners are fired through its shadow to see what the player reports.
 * Callbacks are dynamic proxies that record each call as its method name, a colon, and the URL of
 * its first AdMediaInfo argument. Each test loads and plays one ad before acting on it. Three
 * tests then check what the player reports or does to the view, and two of those check that
 * seekPosition returns to 0 once the ad ends or stops.
 */
package ads.video

import android.media.AudioManager
import android.media.MediaPlayer
import android.widget.VideoView
import com.google.ads.interactivemedia.v3.api.AdPodInfo
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer.VideoAdPlayerCallback
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVideoView

/** The video ad player the IMA SDK drives: what it tells the SDK when an ad fails or ends. */
@RunWith(RobolectricTestRunner::class)
class VideoAdPlayerImplTest {

    private val context = RuntimeEnvironment.getApplication()
    private val videoView = VideoView(context)
    private val player = VideoAdPlayerImpl(videoView, context.getSystemService(AudioManager::class.java)!!)
    private val heard = mutableListOf<String>()
    /**
     * A proxy whose every method returns null, because the tests only pass the pod through loadAd.
     */
    private val pod = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AdPodInfo::class.java)) { _, _, _ -> null } as AdPodInfo

    /**
     * Each call adds another recorder, and all of them write to the same heard list. With two
     * listeners, one event gives two entries.
     */
    private fun listen() = player.addCallback(
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(VideoAdPlayerCallback::class.java)) { _, method, args ->
            heard += method.name + ":" + (args?.firstOrNull() as? AdMediaInfo)?.url
            // Returning null is enough for the callback's void methods.
            null
        } as VideoAdPlayerCallback
    )

    @Test
    fun aFailedAdIsReportedToEveryCallbackAndCountsAsHandled() {
        listen()
        listen()
        val ad = AdMediaInfo("https://ads.example/ad1.mp4")
        player.loadAd(ad, pod)
        player.playAd(ad)

        // This is the listener the player set on the view. Returning true tells the view that the
        // error was handled.
        val handled = shadowOf(videoView).onErrorListener.onError(MediaPlayer(), MediaPlayer.MEDIA_ERROR_UNKNOWN, 0)

        assertEquals(true, handled)
        assertEquals(listOf("onError:https://ads.example/ad1.mp4", "onError:https://ads.example/ad1.mp4"), heard)
    }

    @Test
    fun anEndedAdIsReportedAndTheNextStartsFromTheBeginning() {
        listen()
        val ad = AdMediaInfo("https://ads.example/ad2.mp4")
        player.loadAd(ad, pod)
        player.playAd(ad)
        // A non-zero position set by hand, so that the reset to 0 on completion can be seen.
        player.seekPosition = 3000

        shadowOf(videoView).onCompletionListener.onCompletion(MediaPlayer())

        assertEquals(listOf("onEnded:https://ads.example/ad2.mp4"), heard)
        assertEquals(0, player.seekPosition)
    }

    @Test
    fun aStoppedAdStopsItsVideoAndTheNextStartsFromTheBeginning() {
        val ad = AdMediaInfo("https://ads.example/ad4.mp4")
        player.loadAd(ad, pod)
        player.playAd(ad)
        // Puts the shadow's video into a playing state, so that stopAd has something to stop.
        videoView.start()
        player.seekPosition = 3000

        player.stopAd(ad)

        assertEquals(ShadowVideoView.STOP, shadowOf(videoView).currentVideoState)
        assertEquals(0, player.seekPosition)
    }

    @Test
    fun aPausedAdStopsItsVideoAndTheVolumeIsAPercentage() {
        val audio = context.getSystemService(AudioManager::class.java)!!
        // Sets the music stream to its maximum, so the percentage read back has to be 100.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0)
        assertEquals(100, player.volume)

        val ad = AdMediaInfo("https://ads.example/ad3.mp4")
        player.loadAd(ad, pod)
        player.playAd(ad)
        videoView.start()
        player.pauseAd(ad)

        assertEquals(ShadowVideoView.PAUSE, shadowOf(videoView).currentVideoState)
    }
}
