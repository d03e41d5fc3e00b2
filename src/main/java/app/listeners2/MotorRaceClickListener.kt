/*
 * Every click emits a race live-tag navigation event for the stored calendar entry, and neither
 * the owner nor the clicked view is used.
 */
package app.listeners2

import android.view.View
import app.calendar2.CalendarItem
import app.navigation.NavigationEvent

class MotorRaceClickListener(
        val owner: CmsRenderViewModel.MotorCalendarHolder, val item:CalendarItem.MotorCalendarBodyNextGP,
        val listener: (NavigationEvent) -> Unit
): View.OnClickListener{
    override fun onClick(v: View?) {
        listener(NavigationEvent.GoToLiveTag(item, "MOTOR_RACE"))
    }
}
