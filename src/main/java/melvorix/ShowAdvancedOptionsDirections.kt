/*
 * Navigation directions to the advanced options destination, carrying four string arguments.
 * getArguments writes each argument under its property name. equals and hashCode cover all four
 * fields, so two directions are equal only when every argument matches.
 */
package melvorix

import android.os.Bundle
import androidx.navigation.NavDirections
import es.eltavia.prisacom.`as`.R

class ShowAdvancedOptionsDirections(
    val itemName: String,
    val itemKey: String,
    val itemType: String,
    val itemAlias: String,
) : NavDirections {

    override fun getActionId(): Int = R.id.showAdvancedOptions

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("itemName", itemName)
        result.putString("itemKey", itemKey)
        result.putString("itemType", itemType)
        result.putString("itemAlias", itemAlias)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShowAdvancedOptionsDirections) return false
        if (itemName != other.itemName) return false
        if (itemKey != other.itemKey) return false
        if (itemType != other.itemType) return false
        if (itemAlias != other.itemAlias) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the four hashes in declaration order with multiplier 31. For field hashes 1, 2, 3
        // and 4, the result goes 1, 33, 1026, then 31810, so swapping two values usually changes
        // it.
        var result = itemName.hashCode()
        result = 31 * result + itemKey.hashCode()
        result = 31 * result + itemType.hashCode()
        result = 31 * result + itemAlias.hashCode()
        return result
    }

    override fun toString(): String {
        return "ShowAdvancedOptions(itemName=$itemName, itemKey=$itemKey, itemType=$itemType, itemAlias=$itemAlias)"
    }

}
