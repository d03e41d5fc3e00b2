package ads.video

import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate
import java.util.TimerTask

/**
 * Runs on the Timer thread; one progress value per tick is shared by all callbacks.
 */
class ProgressTask(private val adPlayer: VideoAdPlayerImpl) : TimerTask() {
    override fun run() {
        val videoProgress: VideoProgressUpdate = adPlayer.getAdProgress()
        for (callback in adPlayer.callbacks) {
            adPlayer.currentAd?.let { callback.onAdProgress(it, videoProgress) }
        }
    }
}
