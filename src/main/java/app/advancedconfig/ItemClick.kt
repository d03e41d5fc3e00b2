/*
 * Closed set of events the rows send to the adapter callback: a checkbox toggle with its title and
 * event code, a switch toggle, a priority choice, or a remove tap.
 */
package app.advancedconfig

import androidx.annotation.StringRes
import app.model5.AlertEventCode
import app.model5.Importance

sealed class ItemClick {

    data class ItemCheckClick(val isSelected: Boolean,
                              @StringRes val title: Int,
                              val code: AlertEventCode) : ItemClick()

    data class ItemSwipeClick(val isSelected: Boolean) : ItemClick()
    data class ItemPriorityClick(val priority: Importance) : ItemClick()
    object ItemRemoveClick : ItemClick()
}
