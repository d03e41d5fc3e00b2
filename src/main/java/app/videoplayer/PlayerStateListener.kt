/*
 * Reports onEnd to the player's analytics only when playback reaches STATE_ENDED while play was
 * last requested.
 */
package app.videoplayer

import com.google.android.exoplayer2.Player

class PlayerStateListener(val ownerPlayer: VideoPlayerImpl) : Player.Listener {

    /**
     * Mirrors the latest playWhenReady value and is false until the first change arrives.
     */
    private var adBreakPlaying = false

    override fun onPlaybackStateChanged(playbackState: Int) {
        if (adBreakPlaying && playbackState == Player.STATE_ENDED) {
            ownerPlayer.adsAnalytics.onEnd()
        }
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        this.adBreakPlaying = playWhenReady
    }
}
