/*
 * When invoked, scrolls the fragment's list back to its first row, but only while the fragment's
 * autoScrollToTop flag is set.
 */
package app.section.callbacks

import es.braratra.newscover.ui.fragment.CapiCMSRenderFragment

class CapiCMSScrollToTopAction(private val fragment: CapiCMSRenderFragment) : () -> Unit {
    override fun invoke() {
        if (fragment.autoScrollToTop) {
            fragment.binding.loaderInclude.recyclerView.layoutManager?.scrollToPosition(0)
        }
    }
}
