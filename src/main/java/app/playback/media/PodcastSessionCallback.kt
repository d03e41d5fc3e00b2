/*
 * Drives one MediaPlayer from media-session commands and keeps the session's playback state and
 * metadata in step with it. A play request first asks the AudioManager for audio focus, and
 * startPlayback runs only when focus is granted, either at once or through a later focus gain.
 * startPlayback loads the source again only after the uri changed, then starts playback or waits
 * for preparation. Pause, stop and permanent focus loss give focus back, while a transient loss
 * pauses but keeps focus so a later gain can resume. Position, speed and duration reach the
 * session through updatePlaybackState, and the focus flags shared with the focus listener are
 * changed under focusLock.
 */
package app.playback.media

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import java.io.IOException

import es.braratra.mediaplayer.player.PodcastPlayerService

/**
 * Receives transport commands from the session and focus changes from the AudioManager, and
 * reports start, pause and stop to the listener.
 */
class PodcastSessionCallback(
    service: PodcastPlayerService,
    private val mediaSession: MediaSessionCompat,
    private val listener: PlaybackCallbacks
) : MediaSessionCompat.Callback(), AudioManager.OnAudioFocusChangeListener {

    private val audioManager: AudioManager =
        service.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    /**
     * Source of the loaded media. It is compared with each new request to decide whether a reload
     * is needed.
     */
    private var uri: android.net.Uri? = null
    /**
     * Created lazily on the first start and reused after that; a stop does not release it.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Last speed published to the session, never below 1.
     */
    private var playbackSpeed: Float = 1f
    /**
     * When true, the next startPlayback resets the player and prepares the source at uri.
     */
    private var sourceChanged: Boolean = false
    private var extras: Bundle? = null

    /**
     * Set when a transient focus loss interrupts active playback, so the following AUDIOFOCUS_GAIN
     * restarts it.
     */
    private var resumeOnFocusGain = false
    /**
     * True while a delayed focus grant is outstanding; the later AUDIOFOCUS_GAIN then starts
     * playback.
     */
    private var focusLossPending = false
    private val focusLock = Any()
    private var audioFocusRequest: AudioFocusRequest? = null
    var playWhenPrepared = false

    /**
     * On API 26 and up, focus is requested with speech attributes and may be granted late. Older
     * versions use the stream-based request, which only starts playback on an immediate grant.
     */
    override fun onPlay() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val audioAttributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                .build()

            audioFocusRequest = AudioFocusRequest
                .Builder(AudioManager.AUDIOFOCUS_GAIN)
                .setAudioAttributes(audioAttributes)
                .setAcceptsDelayedFocusGain(true)
                .setWillPauseWhenDucked(true)
                .setOnAudioFocusChangeListener(this)
                .build()

            mediaPlayer?.setAudioAttributes(audioAttributes)

            val audioFocusRequestResult = audioFocusRequest?.let {
                audioManager.requestAudioFocus(it)
            } ?: AudioManager.AUDIOFOCUS_REQUEST_FAILED

            synchronized(focusLock) {
                when (audioFocusRequestResult) {
                    AudioManager.AUDIOFOCUS_REQUEST_FAILED -> {
                        focusLossPending = false
                    }
                    AudioManager.AUDIOFOCUS_REQUEST_GRANTED -> {
                        focusLossPending = false
                        startPlayback()
                    }
                    // Nothing starts yet; onAudioFocusChange starts playback when the delayed
                    // grant arrives as AUDIOFOCUS_GAIN.
                    AudioManager.AUDIOFOCUS_REQUEST_DELAYED -> {
                        focusLossPending = true
                    }
                }
            }
        } else if (audioManager.requestAudioFocus(
                this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN
            ) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
        ) {
            startPlayback()
        }
    }

    override fun onStop() {
        stopPlayback()
    }

    override fun onPause() {
        pausePlayback()
    }

    override fun onCustomAction(action: String?, extras: Bundle?) {
        when (action) {
            FORWARD_ACTION -> {
                // Positions are in milliseconds. Example: at 10000 with a duration of 20000, the
                // target 25000 is capped to 20000.
                val currentPosition = mediaPlayer?.currentPosition ?: 0
                val maxPosition = mediaPlayer?.duration?.toLong() ?: 0L
                val seekToPosition = (currentPosition + FORWARD_DELAY).toLong()
                onSeekTo(if (maxPosition < seekToPosition) maxPosition else seekToPosition)
            }
            REWIND_ACTION -> {
                // Example: at 5000 the target is -10000, which is raised to 0.
                val currentPosition: Int = mediaPlayer?.currentPosition ?: 0
                val minPosition = 0L
                val seekToPosition = (currentPosition - REWIND_DELAY).toLong()
                onSeekTo(if (minPosition < seekToPosition) seekToPosition else minPosition)
            }

            // Speeds cycle 1 to 1.25 to 1.5 and back to 1; any other value, or no player, maps to
            // 1.
            SPEED_UP_ACTION -> {
                val currentSpeed = mediaPlayer?.playbackParams?.speed
                val newSpeed = when(currentSpeed) {
                    SPEED_1x -> SPEED_1_25x
                    SPEED_1_25x -> SPEED_1_50x
                    else -> SPEED_1x
                }
                mediaPlayer?.playbackParams?.setSpeed(newSpeed)?.let {
                    mediaPlayer?.playbackParams = it
                }
                mediaPlayer?.playbackParams?.let {
                    updatePlaybackState(
                        it.speed,
                        mediaSession.controller.playbackState.state
                    )
                }
            }
        }
    }

    override fun onPlayFromUri(uri: android.net.Uri?, extras: Bundle?) {
        // Repeating the same uri keeps the prepared source and the extras that came with it, so
        // play resumes without reloading.
        if (this.uri == uri) {
            sourceChanged = false
        } else {
            this.extras = extras
            sourceChanged = true
            this.uri = uri
        }

        onPlay()
    }

    /**
     * The player seeks in milliseconds, and the session's current speed and state are published
     * again with the new position.
     */
    override fun onSeekTo(pos: Long) {
        val params = mediaPlayer?.playbackParams
        params?.setSpeed(mediaSession.controller.playbackState.playbackSpeed)
        mediaPlayer?.seekTo(pos.toInt())

        updatePlaybackState(
            mediaSession.controller.playbackState.playbackSpeed,
            mediaSession.controller.playbackState.state
        )
    }

    /**
     * Requires focus to be held already; onPlay and the focus gain path call it only after that.
     */
    fun startPlayback() {
        mediaSession.isActive = true

        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer()
            mediaPlayer?.setOnCompletionListener(CompletionListener(this))
        }

        // Reset and a blocking prepare happen only when the source changed. The flag is cleared
        // first and set again when the load fails, so the next start loads it again.
        if (sourceChanged) {
            sourceChanged = false
            if (mediaPlayer != null && uri != null) {
                try {
                    // prepare() blocks the calling thread until the source is ready or fails.
                    mediaPlayer?.reset()
                    mediaPlayer?.setDataSource(uri.toString())
                    mediaPlayer?.prepare()
                } catch (ex: IOException) {
                    sourceChanged = true
                    return
                }

                // Copies the five known string fields from the request extras into the session
                // metadata; missing keys are passed on as null values.
                val bundle = extras
                if (bundle != null) {
                    val mediaIdKey = MediaMetadataCompat.METADATA_KEY_MEDIA_ID
                    val titleKey = MediaMetadataCompat.METADATA_KEY_TITLE
                    val authorKey = MediaMetadataCompat.METADATA_KEY_AUTHOR
                    val descKey = MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION
                    val artKey = MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI
                    val metaDataBuilder = MediaMetadataCompat.Builder()
                    metaDataBuilder.putString(mediaIdKey, bundle.getString(mediaIdKey))
                    metaDataBuilder.putString(titleKey, bundle.getString(titleKey))
                    metaDataBuilder.putString(authorKey, bundle.getString(authorKey))
                    metaDataBuilder.putString(descKey, bundle.getString(descKey))
                    metaDataBuilder.putString(artKey, bundle.getString(artKey))
                    val metadata = metaDataBuilder.build()
                    mediaSession.setMetadata(metadata)
                }
            }
        }

        // When playWhenPrepared is false, a PreparedListener bound to this callback is attached to
        // the player and playback is not started here.
        if (playWhenPrepared) {
            resumePlayback()
        } else {
            mediaPlayer?.setOnPreparedListener(PreparedListener(this))
        }
    }

    fun resumePlayback() {
        // Does nothing when there is no player or it is already playing, so repeated calls do not
        // report a second start.
        if (mediaPlayer?.isPlaying == false) {
            mediaPlayer?.start()
            updatePlaybackState(mediaPlayer?.playbackParams?.speed ?: 1f, PlaybackStateCompat.STATE_PLAYING)
            listener.onPlaybackStart()
        }
    }

    /**
     * Gives up focus before pausing, so no focus gain will restart playback after a user pause.
     */
    fun pausePlayback() {
        resumeOnFocusGain = false
        if (Build.VERSION.SDK_INT >= 26) {
            audioFocusRequest?.let {
                audioManager.abandonAudioFocusRequest(it)
            }
        } else {
            audioManager.abandonAudioFocus(this)
        }
        resumeOnFocusGain = false

        // Only an actually playing player reports STATE_PAUSED; the listener is still told of the
        // pause in every case.
        if (mediaPlayer?.isPlaying == true) {
            updatePlaybackState(mediaPlayer?.playbackParams?.speed!!, PlaybackStateCompat.STATE_PAUSED)
            mediaPlayer?.pause()
        }

        listener.onPlaybackPause()
    }

    fun stopPlayback() {
        // Reading playbackParams can throw IllegalStateException depending on the player's state;
        // 0 is used then, and updatePlaybackState raises it to 1 when a player exists.
        val currentSpeed = try {
            mediaPlayer?.playbackParams?.speed ?: 0f
        } catch (ex: IllegalStateException) {
            0f
        }

        resumeOnFocusGain = false
        if (Build.VERSION.SDK_INT >= 26) {
            audioFocusRequest?.let {
                audioManager.abandonAudioFocusRequest(it)
            }
        } else {
            audioManager.abandonAudioFocus(this)
        }
        resumeOnFocusGain = false

        mediaSession.isActive = false
        mediaPlayer?.stop()

        updatePlaybackState(currentSpeed, PlaybackStateCompat.STATE_STOPPED)

        // Clearing uri and forcing a reload makes the next play request set up its source from
        // scratch.
        sourceChanged = true
        uri = null

        listener.onPlaybackStop()
    }

    /**
     * Without a player, position and duration are reported as -1 and speed as 1. Speeds below 1
     * are raised to 1, so 0.5 becomes 1 while 1.25 is kept.
     */
    fun updatePlaybackState(speed: Float, state: Int) {
        playbackSpeed = SPEED_1x
        var currentPosition: Long = -1L
        var maxDuration: Long = -1L
        mediaPlayer?.let {
            currentPosition = it.currentPosition.toLong()
            maxDuration = it.duration.toLong()
            playbackSpeed = if (speed > SPEED_1x) speed else SPEED_1x
        }

        val stateBuilder = PlaybackStateCompat.Builder()
            .setState(state, currentPosition, playbackSpeed, SystemClock.elapsedRealtime())
            .setActions(
                PlaybackStateCompat.ACTION_STOP
                    .or(PlaybackStateCompat.ACTION_PAUSE)
                    .or(PlaybackStateCompat.ACTION_PLAY)
                    .or(PlaybackStateCompat.ACTION_SEEK_TO)
                    .or(PlaybackStateCompat.ACTION_PLAY_PAUSE)
            )
            .build()

        // The duration is merged into the session's existing metadata; if the session has none, no
        // metadata is set.
        val metaData =
            mediaSession.controller?.metadata?.let {
                MediaMetadataCompat.Builder(it)
                    .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, maxDuration)
                    .build()
            }
        if (metaData != null) {
            mediaSession.setMetadata(metaData)
        }

        mediaSession.setPlaybackState(stateBuilder)
    }

    override fun onAudioFocusChange(focusChange: Int) {
        when (focusChange) {
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                synchronized(focusLock) {
                    // Remembers whether playback was running, so a gain resumes only what this
                    // loss interrupted.
                    resumeOnFocusGain = mediaPlayer != null && mediaPlayer!!.isPlaying
                    focusLossPending = false
                }
                // Focus is kept, so the later AUDIOFOCUS_GAIN can resume playback.
                if (mediaPlayer?.isPlaying == true) {
                    updatePlaybackState(mediaPlayer?.playbackParams?.speed ?: 1f, PlaybackStateCompat.STATE_PAUSED)
                    mediaPlayer?.pause()
                }
                listener.onPlaybackPause()
            }
            // A permanent loss clears both flags, so no later gain restarts playback.
            AudioManager.AUDIOFOCUS_LOSS -> {
                synchronized(focusLock) {
                    resumeOnFocusGain = false
                    focusLossPending = false
                }
                pausePlayback()
            }
            AudioManager.AUDIOFOCUS_GAIN -> {
                // Only a pending delayed grant or an interrupted playback restarts; a gain with
                // neither flag set is ignored.
                if (focusLossPending || resumeOnFocusGain) {
                    synchronized(focusLock) {
                        focusLossPending = false
                        resumeOnFocusGain = false
                    }
                    startPlayback()
                }
            }
        }
    }

    companion object {
        /**
         * Skip distances in milliseconds, i.e. 15 seconds.
         */
        const val REWIND_DELAY = 15000
        const val FORWARD_DELAY = 15000

        /**
         * Custom action identifiers matched in onCustomAction.
         */
        const val REWIND_ACTION =
            "es.braratra.mediaplayer.player.PodcastMediaSessionCallback.ACTION_REWIND_15"
        const val FORWARD_ACTION =
            "es.braratra.mediaplayer.player.PodcastMediaSessionCallback.ACTION_FORWARD_15"
        const val SPEED_UP_ACTION =
            "es.braratra.mediaplayer.player.PodcastMediaSessionCallback.ACTION_SPEED_UP"
        const val SPEED_1x = 1f
        const val SPEED_1_50x = 1.5f
        const val SPEED_1_25x = 1.25f
    }
}
