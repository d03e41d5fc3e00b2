package es.braratra.mediaplayer.ui

import android.content.Context
import android.util.AttributeSet
import audio.player.AudioItem

/**
 * The podcast player of an article's header: the cover's player (play, progress and times of the article's audio).
 */
class PlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : CoverPlayerView(context, attrs) {

    fun load(item: AudioItem?) = setAudio(item)

    /** The view lets go of the media controller. */
    fun release() = unregisterCallback()
}
