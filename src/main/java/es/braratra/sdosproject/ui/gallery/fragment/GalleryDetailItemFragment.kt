/*
 * Shows one gallery photo: newInstance packs the image URL and the news item into the arguments,
 * and onViewCreated loads that URL with Glide.
 */
package es.braratra.sdosproject.ui.gallery.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import app.newsdetail.model.NewsVO
import com.bumptech.glide.Glide
import es.eltavia.prisacom.`as`.R

/**
 * One photo of a news item's gallery (GalleryDetailActivity's pager): the picture at the "URL"
 * argument; the news item comes as "NEWSVO".
 */
class GalleryDetailItemFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_gallery_detail_item, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The inflated layout's root must be an ImageView for this cast; Glide ties the request to
        // this fragment's lifecycle.
        Glide.with(this).load(requireArguments().getString(URL)).into(view as ImageView)
    }

    companion object {
        const val URL = "URL"

        @JvmStatic
        fun newInstance(url: String, news: NewsVO) = GalleryDetailItemFragment().apply {
            // The URL is kept in the arguments, so it is still there when the system recreates the
            // fragment.
            arguments = Bundle().apply {
                putString(URL, url)
                putParcelable("NEWSVO", news)
            }
        }
    }
}
