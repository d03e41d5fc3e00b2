/*
 * Fills the header from the arguments and maps each tab button to a factory for that tab's
 * fragment. A click swaps the new fragment into the tab container without a back-stack entry. The
 * squad tab opens on first creation, and later tabs are restored by the child FragmentManager.
 */
package es.braratra.intermediate_team_pages.ui.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.navigation6.DashboardNavigator
import app.news3.NewsTabProvider
import app.setup.BaseApplication
import es.braratra.intermediate_team_pages.ui.datasheet.DataSheetFragment
import es.braratra.intermediate_team_pages.ui.results.ResultsFragment
import es.braratra.intermediate_team_pages.ui.team_player.TeamPlayerFragment
import es.eltavia.prisacom.`as`.R
import navigation.DashboardOrigin

/**
 * The team page's tabs under its header (EXTRA_TEAMS_ID, EXTRA_NAME, EXTRA_COUNTRY, EXTRA_TAGS_URL,
 * EXTRA_TOOLBAR_COLOR, as DashboardStateHandler passes them): the team's name and country, and its
 * data sheet, results, squad and news.
 */
class DashboardFragment : Fragment() {

    lateinit var newsTabProvider: NewsTabProvider

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_dashboard, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A provider set before the view is created is kept. Otherwise it is built with
        // DashboardMainFragment.analytics.
        if (!::newsTabProvider.isInitialized) newsTabProvider = DashboardMainFragment.analytics(requireActivity().application as BaseApplication)
        val args = requireArguments()
        val name = args.getString("EXTRA_NAME").orEmpty()
        view.findViewById<TextView>(R.id.dashboard__name).text = name
        view.findViewById<TextView>(R.id.dashboard__country).text = args.getString("EXTRA_COUNTRY").orEmpty()
        val navigator = DashboardNavigator(activity)
        // Each factory builds a fresh fragment with its own copy of these arguments, so no two
        // tabs share one Bundle.
        val tabs = mapOf(
            R.id.dashboard__tab_datasheet to { DataSheetFragment().apply { arguments = Bundle(args) } },
            R.id.dashboard__tab_results to { ResultsFragment().apply { arguments = Bundle(args) } },
            R.id.dashboard__tab_squad to {
                TeamPlayerFragment().apply { arguments = Bundle(args) }
            },
            R.id.dashboard__tab_news to {
                val tagsUrl = args.getString("EXTRA_TAGS_URL").orEmpty()
                // Without a tags URL, news shows an empty tab titled with the news label.
                // Otherwise it shows the tag page with the team's name, colour and TEAM origin.
                if (tagsUrl.isEmpty()) navigator.createEmptyFragment(getString(R.string.dashboard_news))
                else navigator.createTagsFragment(tagsUrl, name, args.getString("EXTRA_TOOLBAR_COLOR").orEmpty(), DashboardOrigin.TEAM)
            }
        )
        tabs.forEach { (id, create) ->
            view.findViewById<View>(id).setOnClickListener {
                // replace is used without addToBackStack, so back does not step through earlier
                // tabs.
                childFragmentManager.beginTransaction().replace(R.id.dashboard__tab_container, create()).commit()
            }
        }
        // performClick runs the squad listener above. It is skipped when the state is restored,
        // because the FragmentManager brings back the current tab.
        if (savedInstanceState == null) view.findViewById<View>(R.id.dashboard__tab_squad).performClick()
    }
}
