/*
 * Handles a click by action code. Action 0 sends a qualification live-tag navigation event, and
 * any other value shows the sport filter on a results fragment with a string list and an integer
 * list.
 */
package app.listeners2

import android.view.View
import app.calendar2.CalendarItem
import app.navigation.NavigationEvent
import es.braratra.results.ui.fragment.ResultFragment

class ResultSportsClickListener(
        val owner: Any, val payload: Any, val action: Int, val extra: Any
): View.OnClickListener{
    override fun onClick(v: View?){
        when(action) {
            0 -> {
                owner as CmsRenderViewModel.MotorCalendarHolder
                payload as CalendarItem.MotorCalendarBodyNextGP
                extra as (NavigationEvent) -> Unit
                extra(NavigationEvent.GoToLiveTag(payload, "MOTOR_QUALIFICATION"))
            }
            else -> {
                owner as ResultFragment
                // These casts check only the list type, not the element types.
                payload as List<String>
                extra as List<Int>
                owner.showSportFilter(payload, extra)
            }
        }
    }
}
