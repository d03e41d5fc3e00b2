/*
 * A hand-written view binding whose only view is the FrameLayout at the root of
 * fragment_classification_tab; getRoot returns it.
 */
package es.braratra.newscover.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import es.eltavia.prisacom.`as`.R

/** The classification tab of a section (layout fragment_classification_tab): the container of its page. */
class FragmentClassificationTabBinding(val container: FrameLayout) : ViewBinding {
    override fun getRoot(): View = container

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentClassificationTabBinding =
            FragmentClassificationTabBinding(inflater.inflate(R.layout.fragment_classification_tab, parent, false).also { if (attachToParent) parent?.addView(it) } as FrameLayout)
    }
}
