/*
 * Navigation directions to the max-reached destination, carrying an item type and an item name as
 * string arguments, with value equality over both fields.
 */
package melvorix

import android.os.Bundle
import androidx.navigation.NavDirections
import es.eltavia.prisacom.`as`.R

class ShowMaxReachedDirections(
    val itemType: String,
    val itemName: String,
) : NavDirections {

    override fun getActionId(): Int = R.id.showMaxReached

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("itemType", itemType)
        result.putString("itemName", itemName)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShowMaxReachedDirections) return false
        if (itemType != other.itemType) return false
        if (itemName != other.itemName) return false

        return true
    }

    override fun hashCode(): Int {
        // For field hashes 3 and 5, the result is 31*3+5 = 98. Because order matters, swapped
        // values generally hash differently.
        var result = itemType.hashCode()
        result = 31 * result + itemName.hashCode()
        return result
    }

    override fun toString(): String {
        return "ShowMaxReached(itemType=$itemType, itemName=$itemName)"
    }

}
