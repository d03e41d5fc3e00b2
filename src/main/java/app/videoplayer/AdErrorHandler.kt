/*
 * When an ad fails, reports content start, seeks the player back to the position captured when
 * start was called, and clears the ad flag.
 */
package app.videoplayer

import com.google.ads.interactivemedia.v3.api.AdErrorEvent

class AdErrorHandler(val ownerPlayer: VideoPlayerImpl, val videoPosition: Long) : AdErrorEvent.AdErrorListener {

    override fun onAdError(adErrorEvent: AdErrorEvent) {
        with (ownerPlayer) {
            adsAnalytics.onStart()
            player.seekTo(videoPosition)
            isAdPlaying = false
        }
    }
}
