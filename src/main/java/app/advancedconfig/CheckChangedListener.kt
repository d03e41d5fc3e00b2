/*
 * Turns a checkbox change into an ItemCheckClick carrying the new state together with the bound
 * item's title resource and event code.
 */
package app.advancedconfig

import android.widget.CompoundButton
import app.results.InterestDetail as MyZoneAdvancedConfigDetailVO

internal class CheckChangedListener(private val item: MyZoneAdvancedConfigDetailVO.Check,
                                    private val callback: (ItemClick) -> Unit) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        callback.invoke(ItemClick.ItemCheckClick(isChecked, item.titleRes, item.eventCode))
    }
}
