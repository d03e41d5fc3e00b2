/*
 * Plays ads from the Interactive Media Ads SDK in a VideoView. loadAd records the ad, and playAd
 * sets its URI and installs new prepared, error and completion listeners. The prepared listener
 * then starts playback and a 250 ms progress timer. The callbacks list, currentAd, seekPosition,
 * duration and progressTimer are shared with those listeners and the progress task. pauseAd saves
 * the position so the next prepare resumes there, stopAd resets it to zero, and pauseAd, stopAd
 * and release all cancel the timer.
 */
package ads.video

import android.media.AudioManager
import android.net.Uri
import android.widget.VideoView
import com.google.ads.interactivemedia.v3.api.AdPodInfo
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer.VideoAdPlayerCallback
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate
import java.util.Timer

class VideoAdPlayerImpl(private val videoView: VideoView, private val audioManager: AudioManager) :
    VideoAdPlayer {
    val callbacks = ArrayList<VideoAdPlayerCallback>()
    var currentAd: AdMediaInfo? = null
    var progressTimer: Timer? = null
    /**
     * Milliseconds; pauseAd saves it, the prepared listener seeks to it, and ad completion and
     * stopAd zero it.
     */
    var seekPosition = 0
    var duration = 0

    init {
        // Content completion goes to the callbacks until playAd replaces this listener.
        videoView.setOnCompletionListener(ContentCompletionListener(this))
    }

    override fun getAdProgress(): VideoProgressUpdate {
        return VideoProgressUpdate(
            videoView.currentPosition.toLong(),
            duration.toLong()
        )
    }

    override fun getVolume(): Int {
        // Scales the music stream volume to 0–100 with integer division; for example, level 7 of a
        // maximum of 15 gives 700 / 15 = 46.
        return audioManager.getStreamVolume(
            AudioManager.STREAM_MUSIC
        ) * 100 / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
    }

    override fun loadAd(adMediaInfo: AdMediaInfo, adPodInfo: AdPodInfo) {
        currentAd = adMediaInfo
    }

    override fun addCallback(videoAdPlayerCallback: VideoAdPlayerCallback) {
        callbacks.add(videoAdPlayerCallback)
    }

    override fun pauseAd(adMediaInfo: AdMediaInfo) {
        seekPosition = videoView.currentPosition
        videoView.pause()
        if (progressTimer != null) {
            progressTimer!!.cancel()
            progressTimer = null
        }
    }

    override fun playAd(adMediaInfo: AdMediaInfo) {
        val uri: Uri = Uri.parse(adMediaInfo.url)
        videoView.setVideoURI(uri)
        videoView.setOnPreparedListener(PreparedListener(this))
        videoView.setOnErrorListener(ErrorListener(this))
        videoView.setOnCompletionListener(AdCompletionListener(this))
    }

    override fun release() {
        progressTimer?.cancel()
        progressTimer = null
    }

    override fun removeCallback(videoAdPlayerCallback: VideoAdPlayerCallback) {
        callbacks.remove(videoAdPlayerCallback)
    }

    /**
     * Stops the ad's video and its progress reports, and resets seekPosition so the next ad starts
     * from the beginning.
     */
    override fun stopAd(adMediaInfo: AdMediaInfo) {
        videoView.stopPlayback()
        seekPosition = 0
        if (progressTimer != null) {
            progressTimer!!.cancel()
            progressTimer = null
        }
    }

}
