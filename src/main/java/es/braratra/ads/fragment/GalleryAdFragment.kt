package es.braratra.ads.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import es.eltavia.prisacom.`as`.R

/**
 * The ad page of a gallery, at the given ad position; the tags, content URL and section are the
 * targeting of its ad request.
 */
class GalleryAdFragment : Fragment() {

    val itemPosition get() = requireArguments().getInt(POSITION)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_gallery_ad, container, false)

    companion object {
        const val POSITION = "POSITION"

        @JvmStatic
        fun newInstance(itemPosition: Int, tags: List<String> = emptyList(), urlContent: String = "", section: String = "") =
            GalleryAdFragment().apply {
                arguments = Bundle().apply {
                    putInt(POSITION, itemPosition)
                    putStringArray("TAGS", tags.toTypedArray())
                    putString("URL_CONTENT", urlContent)
                    putString("SECTION", section)
                }
            }
    }
}
