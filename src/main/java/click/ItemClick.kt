/*
 * Click events from a list: a config with its chosen importance, or a check state with its title
 * and alert code.
 */
package click

import app.model5.AlertEventCode
import app.model5.Importance
import app.results.MyZoneAdvancedConfig

sealed class ItemClick {
    data class ItemPriorityClick(val itemSelected: MyZoneAdvancedConfig, val priority:Importance): ItemClick()
    data class ItemCheckClick(val isSelected:Boolean, val title:Int, val code: AlertEventCode):ItemClick()
}
