/*
 * On ad completion, zeroes the saved seek position and tells each registered callback that the
 * loaded ad, if any, has ended.
 */
package ads.video

import android.media.MediaPlayer

class AdCompletionListener(private val adPlayer: VideoAdPlayerImpl) :
    MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer) {
        adPlayer.seekPosition = 0
        for (callback in adPlayer.callbacks) {
            adPlayer.currentAd?.let { callback.onEnded(it) }
        }
    }
}
