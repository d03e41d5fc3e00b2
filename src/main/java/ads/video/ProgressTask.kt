package ads.video

import android.os.Handler
import android.os.Looper
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate
import java.util.TimerTask

/**
 * Runs on the Timer thread and hands each tick to the callbacks on the main thread, where they are
 * added and removed; one progress value per tick is shared by all callbacks.
 */
class ProgressTask(private val adPlayer: VideoAdPlayerImpl) : TimerTask() {
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun run() {
        val videoProgress: VideoProgressUpdate = adPlayer.getAdProgress()
        mainHandler.post {
            for (callback in adPlayer.callbacks) {
                adPlayer.currentAd?.let { callback.onAdProgress(it, videoProgress) }
            }
        }
    }
}
