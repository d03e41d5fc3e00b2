// An app click listener that the shipped build merged into the navigation library's package (the
// served navigation-ui has no class c): kind selects what fst and snd are. Only the kinds of the
// alerts news rows (ui.alerts.AlertsNewsAdapter) are here.
package androidx.navigation.ui

import android.view.View
import app.model5.Importance
import app.results.MyZoneAdvancedConfig
import click.ItemClick

class c(val kind: Int, val fst: Any?, val snd: Any?) : View.OnClickListener {

    override fun onClick(v: View) {
        @Suppress("UNCHECKED_CAST")
        val callback = fst as (ItemClick) -> Unit
        when (kind) {
            // 0 the all option and 2 the none option (the held app.ui.actions.ClickDispatcher's kind 1,
            // left out, and ui.alerts.OptionClickListener's kind 0); 1 the featured option.
            0 -> callback(ItemClick.ItemPriorityClick(snd as MyZoneAdvancedConfig, Importance.ALL))
            1 -> callback(ItemClick.ItemPriorityClick(snd as MyZoneAdvancedConfig, Importance.IMPORTANT))
            2 -> callback(ItemClick.ItemPriorityClick(snd as MyZoneAdvancedConfig, Importance.NONE))
        }
    }
}
