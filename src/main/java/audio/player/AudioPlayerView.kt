/*
 * Shows one audio item and drives it through the activity's media controller. Subclasses supply
 * the views, and bind() stores the item, registers a controller callback and wires the buttons.
 * After that, the controller's metadata and playback-state callbacks refresh the duration, play
 * icon, speed and progress. While the bound item is the one the session holds (its id equals the
 * session metadata's media id), a main-looper handler polls the position every 500 ms. The
 * callback stays registered until unregisterCallback() is called, and all times are in
 * milliseconds.
 */
package audio.player

import android.app.Activity
import android.content.Context
import android.media.MediaMetadata
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.text.format.DateUtils
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatSeekBar
import androidx.core.content.ContextCompat

import es.braratra.comments.R

import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

import kotlin.math.max

abstract class AudioPlayerView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    /**
     * Looked up from the activity on each read while still null, so it stays null when the context
     * is not an Activity or no controller is set yet.
     */
    internal var controller: MediaControllerCompat? = null
        get() {
            if (field == null) {
                field = activity?.let { MediaControllerCompat.getMediaController(it) }
            }
            return field
        }

    private var duration = 0L
    private val progressIntervalMs = 500L

    private val handler = android.os.Handler(Looper.getMainLooper())
    /**
     * It reposts itself only while the item is current, so polling stops by itself and needs
     * setProgressUpdating(true) to restart.
     */
    private val progressRunnable = object : Runnable {
        override fun run() {
            if (isCurrentItem) {
                val progress = controller?.playbackState?.position ?: 0L
                updateProgress(progress)
                handler.postDelayed(this, progressIntervalMs)
            }
        }
    }

    abstract val imgTitle: ImageView
    abstract val tvSubTitle: TextView
    abstract val tvTitle: TextView
    abstract val progressCircular: ProgressBar
    abstract val forwardButton: ImageView?
    abstract val rewindButton: ImageView?
    abstract val seekBar: AppCompatSeekBar
    abstract val timeProgress: TextView
    abstract val timeTotal: TextView
    abstract val playButton: ImageView
    abstract val speedButton: TextView?

    private var item: AudioItem? = null
    private val controllerCallback = object : MediaControllerCompat.Callback() {
        override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
            updateLoading()
            if (isCurrentItem) {
                (metadata?.mediaMetadata as? MediaMetadata)?.let {
                    // The larger of the session duration and maxProgress wins. For example, a
                    // session value of 0 with a maxProgress of 90000 keeps the bar at 90000.
                    duration = max(it.getLong("android.media.metadata.DURATION"), item?.maxProgress?.toLong() ?: 0L)
                    timeTotal.text = formatTime(duration) ?: timeTotal.text
                    seekBar.max = duration.toInt()
                }
            }
            // When the item is not current, isPlaying is false, so this disables the buttons.
            setControlsEnabled(isPlaying)
        }

        override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
            updatePlayIcon()
            updateSpeed()

            val progress = controller?.playbackState?.position ?: 0L
            updateProgress(progress)

            // Other states, such as paused or buffering, leave polling and the seek bar as they
            // were.
            when (state?.state) {
                PlaybackStateCompat.STATE_STOPPED -> {
                    setProgressUpdating(false)
                    setControlsEnabled(false)
                    setSeekEnabled(false)
                }
                PlaybackStateCompat.STATE_PLAYING -> {
                    setProgressUpdating(true)
                    setSeekEnabled(true)
                }
            }
        }
    }

    private val activity: Activity?
        get() = context as? Activity

    /**
     * A view whose item is not current always shows 00:00, whatever position is passed.
     */
    internal fun updateProgress(progress: Long) {
        if (isCurrentItem) {
            timeProgress.text = formatTime(progress)
            seekBar.progress = progress.toInt()
        } else {
            timeProgress.text = formatTime(0)
            seekBar.progress = 0
        }
    }

    fun setControlsEnabled(enabled: Boolean) {
        speedButton?.isEnabled = enabled
        rewindButton?.isEnabled = enabled
        forwardButton?.isEnabled = enabled
        updatePlayIcon()
        updateSpeed()
    }

    fun setSeekEnabled(enabled: Boolean) {
        seekBar.isEnabled = enabled
        // Disabling also resets the shown position to zero.
        if (!enabled) {
            timeProgress.text = formatTime(0)
            seekBar.progress = 0
        }
    }

    fun setProgressUpdating(updating: Boolean) {
        if (updating) {
            // The check stops a second post, which would make two polling loops run at once.
            if (!handler.hasCallbacks(progressRunnable)) {
                handler.postDelayed(progressRunnable, progressIntervalMs)
            }
        } else {
            handler.removeCallbacks(progressRunnable)
        }
    }

    /**
     * The callback is unregistered before it is registered, so rebinding the same view does not
     * leave it registered twice.
     */
    fun bind(item: AudioItem?) {
        controller?.unregisterCallback(controllerCallback)

        controller?.registerCallback(controllerCallback)

        this.item = item

        playButton.setOnClickListener {
            // A playing current item is paused. Otherwise the stored item is started, but only if
            // it has a non-empty URL.
            if (controller?.playbackState != null && isPlaying) {
                setControlsEnabled(false)
                controller?.transportControls?.pause()
                setProgressUpdating(false)
            } else {
                this.item?.let { audio ->
                    if (audio.audioUrl.isNotEmpty()) {
                        val extras = Bundle()
                        extras.putString("android.media.metadata.MEDIA_ID", audio.audioId)
                        extras.putString("android.media.metadata.TITLE", audio.title)
                        extras.putString("android.media.metadata.AUTHOR", audio.author)
                        extras.putString("android.media.metadata.DISPLAY_DESCRIPTION", audio.description)
                        extras.putString("android.media.metadata.ALBUM_ART_URI", audio.image)
                        extras.putLong("android.media.metadata.DURATION", audio.maxProgress.toLong())
                        // The item's URL gets a fixed dist query parameter. The extras use the
                        // standard metadata keys, so the session has the id, text, art and
                        // duration for the item.
                        controller?.transportControls?.playFromUri(Uri.parse(audio.audioUrl).buildUpon().appendQueryParameter("dist", "examplenews-app-tod").build(), extras)
                        setProgressUpdating(true)
                        setControlsEnabled(true)
                        // The seek listener is attached only here, after playback is started from
                        // this view.
                        seekBar.setOnSeekBarChangeListener(SeekListener(this))
                    }
                }
            }
        }
        rewindButton?.setOnClickListener {
            controller?.transportControls?.sendCustomAction("es.braratra.mediaplayer.player.PodcastMediaSessionCallback.ACTION_REWIND_15", null)
        }
        forwardButton?.setOnClickListener { forward15(this) }
        speedButton?.setOnClickListener {
            controller?.transportControls?.sendCustomAction("es.braratra.mediaplayer.player.PodcastMediaSessionCallback.ACTION_SPEED_UP", null)
        }

        timeProgress.text = formatTime(0)
        // The total comes from maxProgress. For example, 3725000 ms shows as 1:02:05.
        timeTotal.text = item?.let { formatTime(it.maxProgress.toLong()) } ?: formatTime(0)
        seekBar.max = item?.maxProgress ?: 0
        if (isCurrentItem) {
            setProgressUpdating(true)
            updatePlayIcon()
            setControlsEnabled(true)
        } else {
            setProgressUpdating(false)
            setControlsEnabled(false)
        }
        // Seeking is allowed only while this item is actually playing.
        setSeekEnabled(isPlaying)
    }

    /**
     * A null id never counts as current, even if the session metadata has no media id.
     */
    val isCurrentItem: Boolean
        get() = item?.audioId != null && item?.audioId == controller?.metadata?.getString("android.media.metadata.MEDIA_ID")

    val isPlaying: Boolean
        get() = isCurrentItem &&
                controller?.playbackState?.state == PlaybackStateCompat.STATE_PLAYING

    fun unregisterCallback() {
        controller?.unregisterCallback(controllerCallback)
    }

    fun updateLoading() {
        // The spinner is hidden only for a known state other than DEFAULT_STATE (0). It is visible
        // for state 0, and also when there is no controller or playback state.
        progressCircular.visibility = if (controller?.playbackState?.state?.equals(DEFAULT_STATE)?.not() == true) GONE else VISIBLE

    }

    fun updatePlayIcon() {
        // This uses the same condition as the isPlaying property.
        val isPlaying = controller?.playbackState?.state == PlaybackStateCompat.STATE_PLAYING && isCurrentItem
        playButton.setImageDrawable(ContextCompat.getDrawable(context, if (isPlaying) R.drawable.ic_pause else R.drawable.ic_play))
    }

    fun updateSpeed() {
        val state = controller?.playbackState
        // The speed is shown with up to two decimals. For example, 1.5 gives "1.5x" and 1 gives
        // "1x", and a view that is not current always shows 1x.
        speedButton?.text = DecimalFormat("0.##x").format(if(isCurrentItem) state?.playbackSpeed else 1)
    }

    companion object {
        const val DEFAULT_STATE = 0

        /** The forward button's action: the player skips 15 seconds on. */
        fun forward15(view: AudioPlayerView) {
            // The action string has to match what the session's callback handles, and the action
            // is sent with no extras.
            view.controller?.transportControls?.sendCustomAction("es.braratra.mediaplayer.player.PodcastMediaSessionCallback.ACTION_FORWARD_15", null)
        }

        fun formatTime(position: Long): String {
            // Times under an hour show as "mm:ss", for example 65000 gives "01:05". From 3600000
            // onward they show as "H:mm:ss", giving "1:00:00". Using UTC keeps the device time
            // zone from shifting the value.
            val format = if (position >= DateUtils.HOUR_IN_MILLIS) "H:mm:ss" else "mm:ss"
            return SimpleDateFormat(format, Locale.ROOT).apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }.format(position)
        }
    }

}
