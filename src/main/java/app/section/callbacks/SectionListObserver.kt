/*
 * Handles section render states: a SectionsRender state pushes its items into the fragment's
 * CoverButtonAdapter, and any other state is ignored.
 */
package app.section.callbacks

import app.home.adapter.CoverButtonAdapter
import app.render3.SectionsRenderState
import es.braratra.newscover.ui.fragment.SectionFragment

class SectionListObserver(private val fragment: SectionFragment) : (SectionsRenderState) -> Unit {
    override fun invoke(state: SectionsRenderState) {
        if (state is SectionsRenderState.SectionsRender) (fragment.sectionsAdapter.value as CoverButtonAdapter).submitList(state.items)
    }
}
