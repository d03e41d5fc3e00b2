/*
 * Handles a click by action code. Action 0 sends a race live-tag navigation event, and any other
 * value copies a checkbox's checked state into the adapter item for the clicked row.
 */
package app.listeners2

import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import app.calendar2.CalendarItem
import app.navigation.NavigationEvent
import privacy.preferences.ui.PreferencesAdapter

class MotorRaceCheckBoxClickListener(
        val owner: Any, val item: Any, val action: Int, val extra: Any
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0-> {
                owner as CmsRenderViewModel.MotorCalendarHolder
                item as CalendarItem.MotorCalendarBodyNextGP
                extra as (NavigationEvent) -> Unit
                extra(NavigationEvent.GoToLiveTag(item, "MOTOR_RACE"))
            }
            else -> {
                owner as PreferencesAdapter
                item as PreferencesAdapter.PreferenceViewHolder
                extra as AppCompatCheckBox
                // The position is read when the click happens, so the row's current index is used.
                // A position outside items, such as -1 for a detached holder, makes the indexing
                // throw.
                val adapterPosition = item.adapterPosition
                owner.items[adapterPosition].selected = extra.isChecked
            }
        }
    }
}
