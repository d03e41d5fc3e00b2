/*
 * Handles a tap on a preference checkbox that has a URL. After the tap it copies the checkbox's
 * checked state into the adapter's list entry at the holder's current position. When the box ends
 * up checked, it also passes the preference URL to the adapter's listener.
 */
package privacy.preferences.ui

import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import app.login.model.UserPreference

class CheckBoxClickListener
    (private val checkBox: AppCompatCheckBox, private val adapter: PreferencesAdapter,
     private val holder: PreferencesAdapter.PreferenceViewHolder, private val preference: UserPreference): View.OnClickListener {
    override fun onClick(view: View?) {
        var selected = checkBox.isChecked
        if (selected) {
            // Uses the holder's current adapter position, not a stored index, so the write goes to
            // the row as it is now.
            adapter.preferencesList[holder.adapterPosition].checked = true
            adapter.listener.onPreferenceSelected(preference.url)
        } else {
            adapter.preferencesList[holder.adapterPosition].checked = false
        }
    }
}
