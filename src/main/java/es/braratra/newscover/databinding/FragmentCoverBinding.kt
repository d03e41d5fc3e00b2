package es.braratra.newscover.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import es.eltavia.prisacom.`as`.R

/** The views of the home cover (layout fragment_cover): its section buttons, the page and the loader. */
class FragmentCoverBinding(
    private val rootView: View,
    val sectionsList: RecyclerView,
    val renderContainer: FrameLayout,
    val loadingInclude: LoadingBinding,
) : ViewBinding {
    override fun getRoot(): View = rootView

    /** The loading overlay, shown until the cover's first page is in place. */
    class LoadingBinding(val container: View)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentCoverBinding {
            val root = inflater.inflate(R.layout.fragment_cover, parent, false).also { if (attachToParent) parent?.addView(it) }
            return FragmentCoverBinding(
                root,
                root.findViewById<RecyclerView>(R.id.cover_sections)!!,
                root.findViewById<FrameLayout>(R.id.cover_recycler)!!,
                LoadingBinding(root.findViewById<View>(R.id.cover_loading)!!),
            )
        }
    }
}
