package navigation

import android.view.View
import es.braratra.intermediate_team_pages.ui.dashboard.DashboardEmptyFragment
import es.braratra.tags.ui.fragment.TagsFragment

/**
 * Declares what a dashboard host must do: open sections by id, register shared-element views for
 * transitions, create empty or tags fragments for given ids, and scroll by a direction and page
 * amount.
 */
interface Navigator {
    fun openSection(id: String)
    fun setSharedElement(sharedElement: View, transitionName: String?)
    fun createEmptyFragment(containerId: String): DashboardEmptyFragment
    fun createTagsFragment(
        id: String,
        key: String,
        title: String,
        origin: DashboardOrigin
    ): TagsFragment

    fun scrollBy(direction: Float, page: Float)
}
