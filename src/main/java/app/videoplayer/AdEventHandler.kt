/*
 * Turns IMA ad events into the owning player's analytics calls and changes to its isAdPlaying
 * flag. STARTED sets the flag, SKIPPED and ALL_ADS_COMPLETED clear it and seek, and COMPLETED only
 * reports. Other event types are ignored.
 */
package app.videoplayer

import com.google.ads.interactivemedia.v3.api.AdEvent

class AdEventHandler(val ownerPlayer: VideoPlayerImpl, val videoPosition: Long) : AdEvent.AdEventListener {

    override fun onAdEvent(adEvent: AdEvent) {
        with (ownerPlayer) {
            when (adEvent.type) {
                AdEvent.AdEventType.SKIPPED -> {
                    // ad!! throws if the event carries no ad. The SKIPPED, STARTED and COMPLETED
                    // branches all depend on it.
                    adsAnalytics.onAdSkip(adEvent.ad!!.advertiserName)
                    // SKIPPED and ALL_ADS_COMPLETED both clear the flag and seek to the content's
                    // own position, so content goes on where the ad broke in.
                    isAdPlaying = false
                    player.seekTo(player.contentPosition)
                }

                AdEvent.AdEventType.STARTED -> {
                    adsAnalytics.onAdStart(adEvent.ad!!.advertiserName)
                    isAdPlaying = true
                }

                AdEvent.AdEventType.COMPLETED -> {
                    adsAnalytics.onAdEnd(adEvent.ad!!.advertiserName)
                }

                AdEvent.AdEventType.ALL_ADS_COMPLETED -> {
                    isAdPlaying = false
                    // onStart marks content resuming after the whole ad break, matching what
                    // AdErrorHandler does after a failed ad.
                    adsAnalytics.onStart()
                    player.seekTo(player.contentPosition)
                }

                else -> {}
            }
        }
    }
}
