/*
 * Binds an ad item into a recycled row. The row's container is emptied and its divider hidden,
 * then the item's cached AdManagerAdView is either reused or created and requested. The view and a
 * loaded flag live on the item, so a later bind of the same item reuses that view instead of
 * sending a new request.
 */
package app.news.carousel

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.matchcard.ItemCallback
import app.newsdetail.model.AdVO
import app.ads.AdDeviceInfo
import app.newsdetail.model.AdListenerVO
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import es.eltavia.prisacom.`as`.R
import network.NetworkComponent
import network.ComponentProvider

class AdViewHolder(view: View, component: ComponentProvider) : RecyclerView.ViewHolder(view), ItemCallback<AdVO> {
    val adLine = view.findViewById<View>(R.id.ads__line)
    val adContainer = view.findViewById<ViewGroup>(R.id.ads__native)

    init {
        val adLogger = (component as NetworkComponent).ad_logger.get()
    }


    /**
     * Clearing the container and hiding the line first keeps a recycled holder from showing the
     * previous item's ad.
     */
    override fun accept(n: AdVO) {
        val item = n
        val currentTab = item.currentTab
        // With no current tab the URL is empty, and the builder below then skips setContentUrl.
        val currentTitle = if (currentTab != null) currentTab.url else ""
        adContainer.removeAllViews()
        adLine.visibility = View.GONE

        val context = itemView.context
        val myListener = AdLoadListener(this, item)
        val adView = item.adView
        // With a cached view, a set loaded flag only stores the listener on the item, while an
        // unset flag hands the view to onAdLoaded at once.
        if (adView != null) {
            if (item.loaded) {
                item.loadListener = myListener
            } else {
                myListener.onAdLoaded(adView)
            }
        } else {
            // The listener is stored on the item before the request is built, and the ad listener
            // is given the same item.
            item.loadListener = myListener
            val newAdView = AdManagerAdView(context)
            item.adView = newAdView

            newAdView.adUnitId = item.adUnitId
            newAdView.setAdSizes(AdSize.FLUID)
            newAdView.adListener = AdListenerVO(item)

            val map = mapOf("pos" to "natAd1")
            // The same hashed device id goes into the apid extra and the publisher provided id,
            // and the connection type goes in as mobcon.
            val token = AdDeviceInfo.getHashedDeviceId(context)
            val extras = Bundle().apply { putString("apid", token)

                putString("mobcon", AdDeviceInfo.getConnectionType(context))
            }

            val builder = AdManagerAdRequest.Builder()
                    .setPublisherProvidedId(token)
                    .addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
                    .apply { if (!currentTitle.isNullOrEmpty()) { setContentUrl(currentTitle) } }
            val adManagerBuilder = builder as AdManagerAdRequest.Builder

            for ((key, value) in map)
                adManagerBuilder.addCustomTargeting(key, value)

            for ((key, value) in map)
                adManagerBuilder.addCustomTargeting(key, value)

            val request = adManagerBuilder.build()
            request.getContentUrl()
            newAdView.loadAd(request)
            // The flag is set as soon as the request is sent, so any later bind of this item takes
            // the cached-view branch.
            item.loaded = true
        }
    }
}
