/*
 * Opens the news area for a team: for a non-empty teamId it retitles the screen with the
 * competition news string, makes the news container visible and makes sure a TagsFragment fills
 * it. An empty teamId leaves everything unchanged.
 */
package competition.ui.handlers

import android.view.View
import es.braratra.comments.R
import es.braratra.competition.ui.CompetitionFragment
import es.braratra.tags.ui.fragment.TagsFragment

class NewsVisibilityHandler(private val fragment: CompetitionFragment) : (String) -> Unit {
    override fun invoke(teamId: String) : Unit {
        if (teamId.isNotEmpty()) {
            val newsStr = fragment.resources.getString(R.string.competition_news)
            fragment.binding.tvCompetitionScreenTitle.text = newsStr
            fragment.binding.flNewsContainer.visibility = View.VISIBLE

            val currentFragment = fragment.childFragmentManager.findFragmentById(es.eltavia.prisacom.`as`.R.id.flNewsContainer)

            // Reusing the fragment already in the container avoids stacking a second TagsFragment
            // on repeated calls; show only reveals it, adding no back-stack entry.
            if (currentFragment != null) {
                fragment.childFragmentManager.beginTransaction()
                    .show(currentFragment)
                    .commit()
            } else {
                // On first display, adds TagsFragment with teamId as tagsUrl and records it on the
                // back stack under its simple class name, so popping the stack removes it.
                fragment.childFragmentManager.beginTransaction()
                    .add(es.eltavia.prisacom.`as`.R.id.flNewsContainer, TagsFragment.newInstance(tagsUrl = teamId, detailTitle = "", myZoneAnalytics = null), TagsFragment::class.java.simpleName)
                    .addToBackStack(TagsFragment::class.java.simpleName)
                    .commit()
            }
        }
    }
}
