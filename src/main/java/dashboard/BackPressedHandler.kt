/*
 * Function callback that sends each back press to the dashboard fragment's onBackPressed and
 * ignores the callback object it is given.
 */
package dashboard

import androidx.activity.OnBackPressedCallback

import es.braratra.intermediate_team_pages.ui.dashboard.DashboardMainFragment

class BackPressedHandler(private val fragment: DashboardMainFragment) : (OnBackPressedCallback) -> Unit {

    override fun invoke(onBackPressedCallback: OnBackPressedCallback) {
        fragment.onBackPressed()
    }
}
