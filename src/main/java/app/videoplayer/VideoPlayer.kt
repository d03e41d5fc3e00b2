/*
 * The playback contract that VideoPlayerImpl fulfils: start, pause, release, and reading of the
 * play state and position.
 */
package app.videoplayer

import com.google.android.exoplayer2.ui.PlayerView
import kotlinx.coroutines.CoroutineScope

interface VideoPlayer {

    fun release()

    fun pause()

    fun start(playerView: PlayerView, coroutineScope: CoroutineScope, position: Long, playWhenReady: Boolean)

    val isPlaying: Boolean

    val position: Long
}
