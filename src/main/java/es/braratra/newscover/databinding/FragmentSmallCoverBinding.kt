package es.braratra.newscover.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.nordetor.ads.StickyAdView
import com.google.android.material.tabs.TabLayout
import es.eltavia.prisacom.`as`.R

/** The views of a section with sub-tabs (layout fragment_small_cover): its tabs, their pages, the loader and the sticky ad. */
class FragmentSmallCoverBinding(
    private val rootView: View,
    val tabs: TabLayout,
    val pager: ViewPager2,
    val toolbarInclude: ToolbarInclude,
    val stView: StickyAdView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    /** The loading overlay, shown while the section's tabs load. */
    class ToolbarInclude(val toolbarInclude: View)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentSmallCoverBinding {
            val root = inflater.inflate(R.layout.fragment_small_cover, parent, false).also { if (attachToParent) parent?.addView(it) }
            return FragmentSmallCoverBinding(
                root,
                root.findViewById(R.id.small_cover_tabs)!!,
                root.findViewById(R.id.small_cover_pager)!!,
                ToolbarInclude(root.findViewById(R.id.small_cover_loading)!!),
                root.findViewById(R.id.stView)!!,
            )
        }
    }
}
