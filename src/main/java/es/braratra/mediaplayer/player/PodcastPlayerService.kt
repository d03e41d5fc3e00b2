package es.braratra.mediaplayer.player

import android.content.Intent
import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.session.MediaSessionCompat
import androidx.media.MediaBrowserServiceCompat
import androidx.media.session.MediaButtonReceiver
import app.playback.media.PlaybackCallbacks
import app.playback.media.PodcastSessionCallback

/**
 * Plays podcasts in the background: holds the media session that the audio player views control
 * through their MediaControllerCompat, with PodcastSessionCallback doing the playback.
 */
class PodcastPlayerService : MediaBrowserServiceCompat(), PlaybackCallbacks {

    lateinit var mediaSession: MediaSessionCompat

    override fun onCreate() {
        super.onCreate()
        mediaSession = MediaSessionCompat(this, "PodcastPlayerService")
        mediaSession.setCallback(PodcastSessionCallback(this, mediaSession, this))
        sessionToken = mediaSession.sessionToken
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Media buttons (headset, notification) arrive here as MEDIA_BUTTON intents.
        MediaButtonReceiver.handleIntent(mediaSession, intent)
        return START_NOT_STICKY
    }

    override fun onGetRoot(clientPackageName: String, clientUid: Int, rootHints: Bundle?): BrowserRoot =
        BrowserRoot(ROOT_ID, null)

    override fun onLoadChildren(parentId: String, result: Result<MutableList<MediaBrowserCompat.MediaItem>>) {
        // Episodes are played by URI from the article screens; the service browses nothing.
        result.sendResult(mutableListOf())
    }

    override fun onPlaybackStart() {
        // Started as well as bound, so playback goes on when the screen that bound it goes away.
        startService(Intent(this, PodcastPlayerService::class.java))
    }

    override fun onPlaybackPause() {
    }

    override fun onPlaybackStop() {
        stopSelf()
    }

    override fun onDestroy() {
        mediaSession.controller.transportControls.stop()
        mediaSession.release()
        super.onDestroy()
    }

    companion object {
        const val ROOT_ID = "podcast_root"
    }
}
