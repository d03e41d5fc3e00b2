/*
 * Submits the items of each SectionsRender state to the cover's sections adapter. Any other value,
 * including SectionsEmpty, is ignored.
 */
package app.section.callbacks

import es.braratra.newscover.ui.fragment.CoverFragment
import app.render3.SectionsRenderState

class CoverItemsHandler(private val fragment: CoverFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        if (p1 != SectionsRenderState.SectionsEmpty && p1 is SectionsRenderState.SectionsRender) {
            fragment.sectionsAdapter.submitList(p1.items)
        }
    }
}
