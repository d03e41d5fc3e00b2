/*
 * Lists the row actions the adapter reports: opening an item's options with its key, type, title
 * and alias, removing an item, or starting a drag of a holder.
 */
package myzone.modify.config

import es.braratra.myzone.ui.models.ModifyConfigVO
import es.braratra.myzone.ui.models.MyZoneConfigurationTypeVo

sealed class ModifyEvent {
    data class ItemConfigClick(
        val itemKey: String,
        val type: MyZoneConfigurationTypeVo,
        val title: String,
        val alias: String
    ) : ModifyEvent()

    data class ItemRemoveClick(val item: ModifyConfigVO) : ModifyEvent()

    class DragStart(val viewHolder: ModifyConfigAdapter.ModifyConfigViewHolder) : ModifyEvent()
}
