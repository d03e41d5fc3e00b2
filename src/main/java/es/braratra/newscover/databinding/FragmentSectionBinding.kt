/*
 * A hand-written view binding: inflate looks up each view of fragment_section by id and passes it
 * to the constructor. Every lookup is non-null asserted, so a missing id throws at inflate time
 * rather than on later use. The title and loading views are grouped under ToolbarInclude.
 */
package es.braratra.newscover.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.nordetor.ads.StickyAdView
import es.eltavia.prisacom.`as`.R

/** The views of a section page (layout fragment_section): its title, its sub-section buttons, the page, the loader and the sticky ad. */
class FragmentSectionBinding(
    private val rootView: View,
    val toolbarInclude: ToolbarInclude,
    val sectionsList: RecyclerView,
    val container: FrameLayout,
    val stView: StickyAdView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    /**
     * Both views are looked up from the same root, not from a separate included layout.
     */
    class ToolbarInclude(val title: TextView, val loadingView: View)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentSectionBinding {
            // The parent is given only for layout parameters; the view is added to it only when
            // attachToParent is true.
            val root = inflater.inflate(R.layout.fragment_section, parent, false).also { if (attachToParent) parent?.addView(it) }
            // Each lookup's type comes from the constructor parameter it fills, so a view of
            // another class under that id fails here.
            return FragmentSectionBinding(
                root,
                ToolbarInclude(root.findViewById(R.id.section_title)!!, root.findViewById(R.id.section_loading)!!),
                root.findViewById(R.id.section_buttons)!!,
                root.findViewById(R.id.recycler_container)!!,
                root.findViewById(R.id.stView)!!,
            )
        }
    }
}
