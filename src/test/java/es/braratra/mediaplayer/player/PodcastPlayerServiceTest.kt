package es.braratra.mediaplayer.player

import android.net.Uri
import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import app.playback.media.PodcastSessionCallback
import android.support.v4.media.session.MediaControllerCompat
import app.setup.BaseApplication
import config.FeatureFlags
import es.braratra.sdosproject.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import standin.StandInServer
import standin.UserPath

/**
 * Podcast playback: the main screen connects to the service, whose media session plays the episode the audio view asks for.
 * Robolectric's session does not route transport controls, so the session callback is driven as the session would.
 */
@RunWith(RobolectricTestRunner::class)
class PodcastPlayerServiceTest {

    /**
     * This string serves only as the data source key that ShadowMediaPlayer matches, so it must
     * reach the player unchanged, query included.
     */
    private val url = "http://127.0.0.1:1/podcasts/episode-1.mp3?dist=examplenews-app-tod"

    @Test
    fun playsTheEpisodeSeeksWithinItAndStops() {
        // MediaInfo takes the duration in milliseconds (600000, ten minutes) and a preparation
        // delay of 0. It is registered before the service exists so that the later prepare finds
        // it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(600_000, 0))
        // create() runs the service's onCreate, after which mediaSession is read directly.
        val service = Robolectric.buildService(PodcastPlayerService::class.java).create().get()
        val controller = service.mediaSession.controller
        // The callback publishes its states on service.mediaSession, so the controller taken above
        // sees them even though the session never routes calls to this instance.
        val callback = PodcastSessionCallback(service, service.mediaSession, service)
        // The title travels in the extras under the metadata title key, as onPlayFromUri receives
        // it.
        val extras = Bundle().apply { putString(MediaMetadataCompat.METADATA_KEY_TITLE, "La tertulia") }

        callback.onPlayFromUri(Uri.parse(url), extras)
        // Lets the zero-delay preparation finish so the player is playing before the state is
        // checked.
        ShadowLooper.idleMainLooper()
        assertTrue(service.mediaSession.isActive)
        assertEquals(PlaybackStateCompat.STATE_PLAYING, controller.playbackState.state)

        // Forward 15 s is clamped to the episode's end, rewind 15 s to its start (the player seeks asynchronously).
        fun positionAfter(seek: Long, action: String): Long {
            // The seek sets a known starting point, and idling lets the asynchronous seek land
            // before the custom action reads the position.
            callback.onSeekTo(seek)
            ShadowLooper.idleMainLooper()
            callback.onCustomAction(action, null)
            ShadowLooper.idleMainLooper()
            // Republishes the state after the action's seek has settled, so the controller's
            // position reflects where the player now is.
            callback.updatePlaybackState(1f, PlaybackStateCompat.STATE_PLAYING)
            return controller.playbackState.position
        }
        // 595000 + 15000 = 610000, which is past the 600000 duration and is clamped to the end.
        assertEquals(600_000L, positionAfter(595_000, PodcastSessionCallback.FORWARD_ACTION))
        // 10000 - 15000 = -5000, which is clamped to 0.
        assertEquals(0L, positionAfter(10_000, PodcastSessionCallback.REWIND_ACTION))
        // 30000 + 15000 = 45000 lies inside the episode, so it is not clamped.
        assertEquals(45_000L, positionAfter(30_000, PodcastSessionCallback.FORWARD_ACTION))

        // No idle follows, so the stopped state must be published synchronously by onStop.
        callback.onStop()
        assertEquals(PlaybackStateCompat.STATE_STOPPED, controller.playbackState.state)
        assertTrue(!service.mediaSession.isActive)
    }

    @Test
    fun anEpisodeThatCannotBeLoadedLeavesTheSessionNotPlaying() {
        val unreachable = "http://127.0.0.1:1/podcasts/episode-2.mp3"
        // ShadowMediaPlayer throws this IOException when the player is given this source, which
        // the play request must absorb.
        ShadowMediaPlayer.addException(DataSource.toDataSource(unreachable), java.io.IOException("unreachable"))
        val service = Robolectric.buildService(PodcastPlayerService::class.java).create().get()
        val callback = PodcastSessionCallback(service, service.mediaSession, service)

        callback.onPlayFromUri(Uri.parse(unreachable), Bundle())
        ShadowLooper.idleMainLooper()
        // The safe call also accepts a session that never published any state.
        assertTrue(service.mediaSession.controller.playbackState?.state != PlaybackStateCompat.STATE_PLAYING)
    }

    @Test
    fun theCoversPodcastPlayerShowsTheServedEpisodesLength() {
        val data = java.nio.file.Files.createTempDirectory("standin").toFile()
        val server = StandInServer.start(data)
        try {
            // The served duration of 95 is what the player's total shows.
            UserPath.serve(data, "api.news.example/api/v1/search/paper/audio/idref/a-9", """{"data":[{"id":"a-9","headline":"La previa","duration":95,
                "assets":[{"contentType":"audio/mpeg","urls":[{"url":"https://pod.example/a-9.mp3"}]}]}]}""")
            // The row's audio title a-9 is the idref the search path above asks for.
            val main = UserPath.startMain(data, UserPath.row("https://sportsnews.example/n1.html", "El derbi",
                """{"id":"e1","audio":{"title":"a-9","url":"https://pod.example/a-9"}}"""))
            // The player shows once the episode has arrived; until then its length reads 00:00.
            val total = UserPath.next { main.findViewById<android.widget.TextView>(es.eltavia.prisacom.`as`.R.id.cover_player_total)
                ?.takeIf { it.isShown && it.text.toString() != "00:00" } }
            // 95 seconds is 1 minute 35 seconds, formatted as 01:35.
            assertEquals("01:35", total.text.toString())
        } finally {
            // Stopping in finally frees the server even when an assertion fails.
            server.stop()
        }
    }

    @Test
    fun theMainScreenHandsItsAudioPlayersThePodcastSession() {
        // An edition of its own: the navigation provider keeps the last edition's sections.
        BaseApplication.instance.sessionStore.put("podcast", "selected_edition_id")
        // The key is "navigation_" followed by the edition id stored just above, so the two must
        // match.
        FeatureFlags.config.setValues(mapOf("navigation_podcast" to """[{"id": 0, "title": "Portada", "key": "home", "type": "cover", "tabs": []}]"""))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Idles at most 50 times and stops as soon as a controller is set. If none arrives, the
        // assertion below fails.
        repeat(50) { if (MediaControllerCompat.getMediaController(activity) == null) ShadowLooper.idleMainLooper() }

        // The controller that AudioPlayerView reads from its activity: the service's session.
        assertNotNull(MediaControllerCompat.getMediaController(activity))
    }
}
