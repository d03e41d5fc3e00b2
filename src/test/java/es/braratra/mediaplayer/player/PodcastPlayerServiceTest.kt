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

/**
 * Podcast playback: the main screen connects to the service, whose media session plays the episode the audio view asks for.
 * Robolectric's session does not route transport controls, so the session callback is driven as the session would.
 */
@RunWith(RobolectricTestRunner::class)
class PodcastPlayerServiceTest {

    private val url = "http://127.0.0.1:1/podcasts/episode-1.mp3?dist=examplenews-app-tod"

    @Test
    fun playsTheEpisodeSeeksWithinItAndStops() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(600_000, 0))
        val service = Robolectric.buildService(PodcastPlayerService::class.java).create().get()
        val controller = service.mediaSession.controller
        val callback = PodcastSessionCallback(service, service.mediaSession, service)
        val extras = Bundle().apply { putString(MediaMetadataCompat.METADATA_KEY_TITLE, "La tertulia") }

        callback.onPlayFromUri(Uri.parse(url), extras)
        ShadowLooper.idleMainLooper()
        assertTrue(service.mediaSession.isActive)
        assertEquals(PlaybackStateCompat.STATE_PLAYING, controller.playbackState.state)

        // Forward 15 s is clamped to the episode's end, rewind 15 s to its start (the player seeks asynchronously).
        fun positionAfter(seek: Long, action: String): Long {
            callback.onSeekTo(seek)
            ShadowLooper.idleMainLooper()
            callback.onCustomAction(action, null)
            ShadowLooper.idleMainLooper()
            callback.updatePlaybackState(1f, PlaybackStateCompat.STATE_PLAYING)
            return controller.playbackState.position
        }
        assertEquals(600_000L, positionAfter(595_000, PodcastSessionCallback.FORWARD_ACTION))
        assertEquals(0L, positionAfter(10_000, PodcastSessionCallback.REWIND_ACTION))
        assertEquals(45_000L, positionAfter(30_000, PodcastSessionCallback.FORWARD_ACTION))

        callback.onStop()
        assertEquals(PlaybackStateCompat.STATE_STOPPED, controller.playbackState.state)
        assertTrue(!service.mediaSession.isActive)
    }

    @Test
    fun theMainScreenHandsItsAudioPlayersThePodcastSession() {
        // An edition of its own: the navigation provider keeps the last edition's sections.
        BaseApplication.instance.sessionStore.put("podcast", "selected_edition_id")
        FeatureFlags.config.setValues(mapOf("navigation_podcast" to """[{"id": 0, "title": "Portada", "key": "home", "type": "cover", "tabs": []}]"""))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        repeat(50) { if (MediaControllerCompat.getMediaController(activity) == null) ShadowLooper.idleMainLooper() }

        // The controller that AudioPlayerView reads from its activity: the service's session.
        assertNotNull(MediaControllerCompat.getMediaController(activity))
    }
}
