/*
 * Turns a SubSectionRender state into the section's content. It sets the toolbar title when one is
 * given, then reuses or builds the child fragment that shows the content and attaches it to the
 * container. The fragment's contentFragment field is shared across calls, so once it is set, later
 * states reuse it instead of creating another. Other states are ignored.
 */
package app.section.callbacks

import android.os.Bundle
import app.render3.SubSectionRenderState
import com.cyratra.android.utils.c
import app.model.ScoreStatus as ContentType
import es.eltavia.prisacom.`as`.R
import es.braratra.newscover.ui.fragment.CapiCMSRenderFragment
import es.braratra.newscover.ui.fragment.CapiRSSRenderFragment
import es.braratra.newscover.ui.fragment.SectionFragment

class SectionTabsObserver(private val fragment: SectionFragment) : (SubSectionRenderState) -> Unit {
    override fun invoke(state: SubSectionRenderState) {
        if (state !is SubSectionRenderState.SubSectionRender) return
        // A null or empty title leaves the toolbar alone, and a null showBackButton counts as
        // true.
        state.title?.takeIf { it.isNotEmpty() }
            ?.let { fragment.setupToolbar(it, state.showBackButton ?: true) }
        // Reuse the fragment already in the container, otherwise create one for the section type
        val existingFragment = fragment.contentFragment ?: fragment.childFragmentManager
            .findFragmentById(R.id.recycler_container)?.also { fragment.contentFragment = it }
        val f = existingFragment ?: run {
            val section = state.sectionVO
            // The RSS branch is also taken when sectionVO is null, in which case a null SUBSECTION
            // is stored.
            val newFragment = if (section == null || section.model == ContentType.RSS) {
                val title = fragment.toolbarTitle.value
                // The id is taken from the section's tabId, then the state's tag, then the TAB_ID
                // argument, and the one chosen goes through c.q to become KEY_URL.
                val urlId = section?.tabId ?: state.tag ?: fragment.arguments?.getString("TAB_ID")
                val url = c.q(urlId)
                CapiRSSRenderFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable("SUBSECTION", section)
                        putString("KEY_TITLE", title)
                        putString("KEY_TOOLBAR_ICON", "")
                        putString("KEY_TOOLBAR_COLOR", "")
                        putString("KEY_URL", url)
                    }
                }
            } else {
                // The CMS branch gets no KEY_URL and uses the section's own title rather than the
                // toolbar title.
                val title = section.title
                CapiCMSRenderFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable("SUBSECTION", section)
                        putString("KEY_TITLE", title)
                        putString("KEY_TOOLBAR_ICON", "")
                        putString("KEY_TOOLBAR_COLOR", "")
                    }
                }
            }
            newFragment.also { fragment.contentFragment = it }
        }
        // The replace runs only when f is not already among the child fragments, so a repeated
        // state does not re-commit the same fragment.
        if (!fragment.childFragmentManager.fragments.contains(f)) {
            fragment.childFragmentManager.beginTransaction()
                .replace(fragment.binding.container.id, f)
                .commit()
        }
    }
}
