/*
 * Holds a RobapaginasAdView and asks BannerAdLoader to load a banner at most once for each adapter
 * position this holder has seen. The tags list records positions already requested and only grows
 * here. At construction the holder registers itself with the listener from the application
 * context, which must implement GalleryAdProvider or the cast throws.
 */
package app.ui.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ads.BannerAdLoader
import com.nordetor.ads.RobapaginasAdView
import gallery.ads.GalleryAdProvider
import es.eltavia.prisacom.`as`.R

class AdViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
    val adView: RobapaginasAdView = itemView.findViewById(R.id.rpView)
    var tags: List<Int> = listOf()

    init {
        (view.context.applicationContext as GalleryAdProvider).getListener().handleEvent(this)
    }

    fun bind(
        slot: String?,
        videoSlot: String?,
        position: Int,
        triggerAd: Boolean,
        finalTags: List<String>,
        manager: BannerAdLoader,
    ) {
        val view = view
        // With triggerAd true, a load also needs non-empty finalTags. With it false, any unseen
        // position loads even when the tags are empty.
        if (triggerAd) {
            if (finalTags.isNotEmpty() && !tags.contains(position)) {
                // The position is recorded before loading, so a repeated bind for the same
                // position, for example 3, skips the loader.
                tags = listOf(position) + tags
                manager.loadBanner(
                    view.context, adView, position, videoSlot, slot, triggerAd, finalTags.map { it.toString() }, this,
                )
            }
        } else {
            if (!tags.contains(position)) {
                tags = listOf(position) + tags
                manager.loadBanner(
                    view.context, adView, position, videoSlot, slot, triggerAd, finalTags.map { it.toString() }, this,
                )
            }
        }
    }
}
