/*
 * Navigation directions to an interest's advanced config. They carry the interest's key, type,
 * name, alias and removability as Bundle arguments under their property names.
 */
package es.braratra.myzone

import android.os.Bundle
import androidx.navigation.NavDirections
import es.eltavia.prisacom.`as`.R

/**
 * To an interest's advanced config (MyZoneAdvancedConfigFragment), with the arguments its
 * MyZoneAdvancedConfigFragmentArgs reads.
 */
data class ItemConfigDirections(
    val itemKey: String,
    val itemType: String,
    val itemName: String,
    val itemAlias: String,
    val isRemovable: Boolean
) : NavDirections {
    /**
     * Navigating with these directions requires this action to exist in the current navigation
     * graph.
     */
    override fun getActionId(): Int = R.id.goToItemConfiguration

    override fun getArguments(): Bundle = Bundle().apply {
        putString("itemKey", itemKey)
        putString("itemType", itemType)
        putString("itemName", itemName)
        putString("itemAlias", itemAlias)
        putBoolean("isRemovable", isRemovable)
    }
}
