/*
 * When the MediaPlayer is prepared, marks the owner to play and then resumes playback through it.
 */
package app.playback.media

import android.media.MediaPlayer

class PreparedListener(val owner: MediaPlaybackController) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer) {
        owner.playWhenPrepared = true
        owner.resumePlayback()
    }
}
