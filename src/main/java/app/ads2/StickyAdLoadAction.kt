/*
 * Serves as the success handler for a bid. It builds a fresh ad view from the sticky view and
 * seeds the request from the bid response. It then adds the sticky view's targeting and any
 * non-empty content URL before loading.
 */
package app.ads2

import com.amazon.device.ads.DTBAdResponse
import com.amazon.device.ads.DTBAdUtil
import com.nordetor.ads.StickyAdView

class StickyAdLoadAction(
    val adView: StickyAdView,
) : (DTBAdResponse) -> Unit {
    override fun invoke(dtbAdResponse: DTBAdResponse) {
        val view = StickyAdView.createAdView(adView)
        val adRequestBuilder = DTBAdUtil.createAdManagerAdRequestBuilder(dtbAdResponse)
        adView.customParams.forEach { (k: String, v: String) -> adRequestBuilder.addCustomTargeting(k, v) }
        adView.contentUrl?.let { url ->
            if (url.isNotEmpty()) {
                adRequestBuilder.setContentUrl(url)
            }
        }
        view.loadAd(adRequestBuilder.build())
    }
}
