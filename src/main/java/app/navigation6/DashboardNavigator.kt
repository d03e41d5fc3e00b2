/*
 * Implements the dashboard Navigator with three tools: the activity's NavController for in-app
 * moves, implicit VIEW intents for web and map links, and direct construction of the dashboard's
 * empty and tags fragments.
 */
package app.navigation6

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.findNavController
import es.eltavia.prisacom.`as`.R
import es.braratra.intermediate_team_pages.ui.dashboard.DashboardEmptyFragment
import es.braratra.sdosproject.NavDirectionsFactory
import es.braratra.tags.ui.fragment.TagsFragment
import navigation.DashboardOrigin
import navigation.Navigator

class DashboardNavigator(private val activity: Activity?) : Navigator {

    /**
     * Looked up on first use; with a null activity it is null, and setSharedElement then does
     * nothing.
     */
    private val navController: NavController? by lazy {
        activity?.findNavController(R.id.nav_host_fragment)
    }

    override fun openSection(url: String) {
        // Leaves the choice of app to the system; if no app can view the URL, Android throws
        // ActivityNotFoundException.
        activity?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override fun setSharedElement(sharedElement: View, teamId: String?) {
        // A null teamId becomes an empty string before the dashboard directions are built.
        navController?.navigate(NavDirectionsFactory.GoToDashboardDirections(teamId.orEmpty()))
    }

    override fun createEmptyFragment(title: String): DashboardEmptyFragment {
        val fragment = DashboardEmptyFragment()
        fragment.arguments = Bundle().apply {
            // The title travels in the EXTRA_DETAIL_TITLE argument for the fragment to read.
            putString("EXTRA_DETAIL_TITLE", title)
        }
        return fragment
    }

    override fun createTagsFragment(tagsUrl: String, title: String, toolbarColor: String, origin: DashboardOrigin): TagsFragment {
        // myZoneAnalytics is always null for fragments built here.
        return TagsFragment.newInstance(
            tagsUrl = tagsUrl,
            detailTitle = title,
            myZoneAnalytics = null,
            toolbarColor = toolbarColor
        )
    }

    /**
     * Builds a geo URI, so 40.4 and -3.7 give "geo:40.4,-3.7", and lets a map app show that point.
     */
    override fun scrollBy(latitude: Float, longitude: Float) {
        activity?.let {
            it.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("geo:$latitude,$longitude")
                )
            )
        }
    }
}
