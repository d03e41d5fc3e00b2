/*
 * Supplies the pages of a gallery view pager, one per editorial item. An article item becomes a
 * detail page for its URL, given detailNavigator. An ad item becomes an ad page for its position.
 * Only the visible page is resumed, and the others stop at started.
 */
package gallery.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.newsdetail.model.NewsVO
import editorial.items.EditorialItem
import es.braratra.ads.fragment.GalleryAdFragment
import es.braratra.sdosproject.ui.gallery.fragment.GalleryDetailItemFragment

@Suppress("DEPRECATION")
class GalleryPagerAdapter(manager: FragmentManager, val items: List<EditorialItem>, val detailNavigator: NewsVO) : FragmentPagerAdapter(manager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

	override fun getCount() = items.size

	override fun getItem(position: Int): Fragment {
		val item = items[position]
		return when (item) {
			is EditorialItem.ArticleItem -> {
				item.url.run { GalleryDetailItemFragment.newInstance(this, detailNavigator) }
			}
			is EditorialItem.RobaAdItem -> GalleryAdFragment.newInstance(item.itemPosition)
		}
	}
}
