/*
 * On a SubSectionRender state, resolves the cover's render fragment and attaches it to
 * renderContainer. It reuses the cached renderFragment if there is one. Otherwise it takes the
 * fragment under cover_recycler, or else builds a CapiCMSRenderFragment carrying the subsection in
 * its arguments. The chosen fragment is cached in renderFragment.
 */
package app.section.callbacks

import android.os.Bundle
import androidx.fragment.app.Fragment
import es.eltavia.prisacom.`as`.R
import es.braratra.newscover.ui.fragment.CapiCMSRenderFragment
import es.braratra.newscover.ui.fragment.CoverFragment
import app.render3.SubSectionRenderState

class CoverSubSectionHandler(private val fragment: CoverFragment) : (Any?) -> Unit {
    override fun invoke(action: Any?) {
        if (action is SubSectionRenderState.SubSectionRender) {
            val sub = action.sectionVO
            val newSubSection = fragment.renderFragment ?: fragment.childFragmentManager.findFragmentById(
                R.id.cover_recycler
            )?.also { sFound: Fragment ->
                fragment.renderFragment = sFound
            } ?: run {
                // A null sectionVO gives an empty title and a null SUBSECTION argument.
                val title = sub?.title ?: ""
                CapiCMSRenderFragment().also { sectionFragment ->
                    val args = Bundle()
                    args.putParcelable("SUBSECTION", sub)
                    args.putString("KEY_TITLE", title)
                    args.putString(
                        "KEY_TOOLBAR_ICON",
                        ""
                    )
                    args.putString(
                        "KEY_TOOLBAR_COLOR",
                        ""
                    )
                    sectionFragment.arguments = args
                    fragment.renderFragment = sectionFragment
                }
            }
            newSubSection.run {
                // The replace happens only when the fragment is not already a child, so repeated
                // render states do not re-add it.
                if (!fragment.childFragmentManager.fragments.contains(this)) {
                    fragment.childFragmentManager.beginTransaction()
                        .replace(fragment.binding.renderContainer.id, this).commit()
                }
            }
        }
    }
}
