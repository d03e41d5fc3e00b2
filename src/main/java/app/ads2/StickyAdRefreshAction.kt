/*
 * Reloads a sticky ad without bid data. The steps match the bid-based load, except the request
 * starts from an empty builder, so only the view's own targeting and non-empty content URL are
 * sent.
 */
package app.ads2

import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.nordetor.ads.StickyAdView

class StickyAdRefreshAction(
    val adView: StickyAdView
) : () -> Unit {
    override fun invoke() {
        val view = StickyAdView.createAdView(adView)
        val adRequestBuilder = AdManagerAdRequest.Builder()
        adView.customParams.forEach { (k: String, v: String) -> adRequestBuilder.addCustomTargeting(k, v) }
        adView.contentUrl?.let { url ->
            if (url.isNotEmpty()) {
                adRequestBuilder.setContentUrl(url)
            }
        }
        view.loadAd(adRequestBuilder.build())
    }
}
