package ads.video

import android.media.MediaPlayer

class ErrorListener(private val adPlayer: VideoAdPlayerImpl) : MediaPlayer.OnErrorListener {
    override fun onError(mp: MediaPlayer, what: Int, extra: Int): Boolean {
        // Every callback hears of the failed ad, and the error counts as handled so the
        // VideoView shows no dialog of its own.
        for (callback in adPlayer.callbacks) {
            adPlayer.currentAd?.let { callback.onError(it) }
        }
        return true
    }
}
