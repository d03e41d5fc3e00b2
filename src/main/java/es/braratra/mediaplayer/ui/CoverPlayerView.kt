/*
 * Inflates the cover-player layout into itself and hands its views to AudioPlayerView through the
 * overridden properties, leaving forward, rewind and speed absent. CompactPlayerView and
 * PlayerView extend it, so they get the same layout.
 */
package es.braratra.mediaplayer.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSeekBar
import audio.player.AudioItem
import audio.player.AudioPlayerView
import es.eltavia.prisacom.`as`.R

/**
 * The podcast player of a cover's opening article: play, progress and times of the article's audio.
 */
open class CoverPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AudioPlayerView(context, attrs) {

    /**
     * Placed above the properties so the layout is already inflated when their findViewById
     * initializers run; Kotlin runs init blocks and property initializers in declaration order.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.view_cover_player, this, true)
    }

    override val imgTitle: ImageView = findViewById<ImageView>(R.id.cover_player_image)
    override val tvSubTitle: TextView = findViewById<TextView>(R.id.cover_player_subtitle)
    override val tvTitle: TextView = findViewById<TextView>(R.id.cover_player_title)
    override val progressCircular: ProgressBar = findViewById<ProgressBar>(R.id.cover_player_progress)
    override val forwardButton: ImageView? = null
    override val rewindButton: ImageView? = null
    override val seekBar: AppCompatSeekBar = findViewById<AppCompatSeekBar>(R.id.cover_player_seek)
    override val timeProgress: TextView = findViewById<TextView>(R.id.cover_player_time)
    override val timeTotal: TextView = findViewById<TextView>(R.id.cover_player_total)
    override val playButton: ImageView = findViewById<ImageView>(R.id.cover_player_play)
    override val speedButton: TextView? = null

    /**
     * Shows the given audio through AudioPlayerView's bind.
     */
    fun setAudio(item: AudioItem?) = bind(item)
}
