/*
 * Callback contract through which gallery code hands ad view holders and ad fragments to one
 * listener.
 */
package gallery.ads

import app.ui.holders.AdViewHolder
import es.braratra.ads.fragment.GalleryAdFragment

interface GalleryAdListener {
    fun handleEvent(viewHolder: AdViewHolder)
    fun attachFragment(galleryAdFragment: GalleryAdFragment)
}
