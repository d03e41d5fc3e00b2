package app.videoplayer

import com.google.ads.interactivemedia.v3.api.AdEvent

class AdEventHandler(val ownerPlayer: VideoPlayerImpl, val videoPosition: Long) : AdEvent.AdEventListener {

    override fun onAdEvent(adEvent: AdEvent) {
        with (ownerPlayer) {
            when (adEvent.type) {
                AdEvent.AdEventType.SKIPPED -> {
                    adsAnalytics.onAdSkip(adEvent.ad!!.advertiserName)
                    // SKIPPED and ALL_ADS_COMPLETED both clear the flag and seek back to the
                    // position given to start().
                    isAdPlaying = false
                    player.seekTo(videoPosition)
                }

                AdEvent.AdEventType.STARTED -> {
                    adsAnalytics.onAdStart(adEvent.ad!!.advertiserName)
                    // While this flag is true, the halfway poll in VideoPlayerImpl cannot fire.
                    isAdPlaying = true
                }

                // Reports only: the flag stays set until SKIPPED or ALL_ADS_COMPLETED arrives.
                AdEvent.AdEventType.COMPLETED -> {
                    adsAnalytics.onAdEnd(adEvent.ad!!.advertiserName)
                }

                AdEvent.AdEventType.ALL_ADS_COMPLETED -> {
                    isAdPlaying = false
                    adsAnalytics.onStart()
                    player.seekTo(videoPosition)
                }

                else -> {}
            }
        }
    }
}
