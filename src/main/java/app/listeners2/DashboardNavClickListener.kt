/*
 * Handles a click by action code. Action 0 sends a circuit live-tag event through a callback, and
 * any other value opens team detail from a dashboard fragment and then hides the menu.
 */
package app.listeners2

import android.view.View
import app.calendar2.CalendarItem
import app.navigation.NavigationEvent
import es.braratra.intermediate_team_pages.ui.dashboard.DashboardFragment

class DashboardNavClickListener(
        val owner: Any, val payload: Any, val action: Int, val extra: Any
) : View.OnClickListener{
    override fun onClick(v: View?) {
        when(action){
            0 -> {
                owner as CmsRenderViewModel.MotorCalendarHolder
                payload as CalendarItem.MotorCalendarBodyNextGP
                extra as (NavigationEvent) -> Unit
                extra(NavigationEvent.GoToLiveTag(payload, "MOTOR_CIRCUIT"))
            }
            else -> {
                owner as DashboardFragment
                payload as String
                extra as String
                // Navigation is requested before the menu is hidden, and payload and extra go in
                // as the first and second string arguments.
                owner.navigationListener.navigateToTeamDetail(payload, extra)
                owner.navigationListener.setMenuVisible(false)
            }
        }
    }
}
