package darkmode.ui.listeners

import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatDelegate
import es.braratra.darkmode.ui.activity.DarkModeActivity
import kotlin.jvm.internal.Ref
import `es`.eltavia.prisacom.`as`.R

/**
 * Listener associated to the darkmode radiogroup change status listener
 *
 * @param checkedRef the reference of the current checked option
 * @param activity the dark mode settings activity
 */
class DarkModeCheckListener(private val checkedRef: Ref.IntRef, private val activity: DarkModeActivity): RadioGroup.OnCheckedChangeListener {

    /**
     * Stores the checked option and applies the matching night mode
     *
     * @param group the darkmode group
     * @param checkedId the checked item in the group
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // Stored before the mode is applied, so anyone sharing this reference already sees the new
        // id when applyNightMode runs.
        checkedRef.element = checkedId
        // Any other id, including -1 when the group's check is cleared, follows the system
        // setting.
        when (checkedId) {
            R.id.rb_light_mode -> activity.applyNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            R.id.rb_dark_mode -> activity.applyNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            else -> activity.applyNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        }
    }
}
