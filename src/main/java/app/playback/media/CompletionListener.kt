/*
 * Stops playback through the owning MediaPlaybackController once the MediaPlayer reaches the end.
 */
package app.playback.media

import android.media.MediaPlayer

class CompletionListener(val owner: MediaPlaybackController) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer) {
        owner.stopPlayback()
    }
}
