package es.braratra.mediaplayer.ui

import android.content.Context
import android.util.AttributeSet

/** The podcast player of an article body's audio row: the cover's player (play, progress and times). */
class CompactPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : CoverPlayerView(context, attrs)
