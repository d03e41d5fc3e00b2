/*
 * Fades the dashboard background image as the app bar collapses.
 */
package dashboard

import com.google.android.material.appbar.AppBarLayout

import es.braratra.intermediate_team_pages.ui.dashboard.DashboardMainFragment

class AppBarOffsetListener(private val fragment: DashboardMainFragment) : AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // Alpha is 1 minus the scrolled fraction, cut to whole percent: offset -150 with range 400
        // gives 15000/400 = 37, so alpha is 0.63. A zero range sets alpha to 0 instead of
        // dividing.
        fragment.binding.backgroundImage.alpha = when (appBarLayout.totalScrollRange) {
            0 -> 0.0f
            else -> (1.0f - (Math.abs(verticalOffset) * 100 / appBarLayout.totalScrollRange / 100.0f))
        }
    }
}
