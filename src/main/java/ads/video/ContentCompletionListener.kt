/*
 * Until playAd replaces it, tells each registered callback that content playback has completed.
 */
package ads.video

import android.media.MediaPlayer

class ContentCompletionListener(private val adPlayer: VideoAdPlayerImpl) :
    MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer) {
        for (callback in adPlayer.callbacks) {
            callback.onContentComplete()
        }
    }
}
