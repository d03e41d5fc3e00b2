/*
 * Once the video is ready, records its duration, seeks back to any position saved by a pause,
 * starts playback and starts a 250 ms progress timer.
 */
package ads.video

import android.media.MediaPlayer
import java.util.Timer

class PreparedListener(private val adPlayer: VideoAdPlayerImpl) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer) {
        adPlayer.duration = mp.duration
        if (adPlayer.seekPosition > 0) {
            mp.seekTo(adPlayer.seekPosition)
        }
        mp.start()
        // A null timer means pause, stop or release cancelled it, so a new one is made; a running
        // timer is kept so ticks are not doubled.
        if (adPlayer.progressTimer == null) {
            adPlayer.progressTimer = Timer()
            adPlayer.progressTimer?.schedule(
                ProgressTask(adPlayer),
                250,
                250
            )
        }
    }
}
