/*
 * Each click first checks that owner is a motor calendar holder and throws ClassCastException if
 * it is not. It then emits a race live-tag event for the stored entry.
 */
package app.listeners2

import android.view.View
import app.calendar2.CalendarItem
import app.navigation.NavigationEvent

class MotorRaceItemClickListener(
        val owner: Any, val item: CalendarItem.MotorCalendarBodyNextGP,
        val listener: (NavigationEvent) -> Unit
): View.OnClickListener{
    override fun onClick(v: View?) {
        owner as CmsRenderViewModel.MotorCalendarHolder
        listener(NavigationEvent.GoToLiveTag(item, "MOTOR_RACE"))
    }
}
