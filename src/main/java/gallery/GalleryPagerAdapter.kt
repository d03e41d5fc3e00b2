/*
 * Feeds a ViewPager2 with one page per gallery entry, building either a photo fragment or an ad
 * fragment depending on the entry's type. The page count and every page come from the same photos
 * list, so a pager position is a list index. Tags, content URL and section are passed only to ad
 * pages.
 */
package gallery

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.gallery.PhotoGalleryContainer
import app.gallery.PhotoGalleryItem
import es.braratra.ads.fragment.GalleryAdFragment
import es.braratra.gallery.ui.fragment.PhotoGalleryObjectFragment

class GalleryPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val gallery: PhotoGalleryContainer,
    private val tags: List<String>,
    private val urlContent: String,
    private val section: String
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int =  gallery.photos.size

    override fun createFragment(position: Int): Fragment {
        return when (val content = gallery.photos[position]) {
            is PhotoGalleryItem.PhotoItem -> PhotoGalleryObjectFragment().apply {
                // The photo item travels as a Serializable argument under the IMAGES key, so the
                // fragment keeps it when it is recreated from saved state.
                arguments = Bundle().apply { putSerializable("IMAGES", content) }
            }
            is PhotoGalleryItem.AdGalleryItem ->
                GalleryAdFragment.newInstance(content.itemPosition, tags, urlContent, section)
        }
    }
}
