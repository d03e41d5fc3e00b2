/*
 * Pairs a label string resource ID with a display value; both are compared and hashed.
 */
package app.player

import androidx.annotation.StringRes

class PlayerDataItem(
    @StringRes val titleRes: Int,
    val value: String,
){
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlayerDataItem) return false

        // Compares resource IDs, not resolved text, so two different IDs whose strings read the
        // same are unequal.
        if (titleRes != other.titleRes) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        // An Int hashes to itself: titleRes 5 starts at 5, then becomes 31*5 plus the value's
        // hash.
        var result = titleRes.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }

    override fun toString(): String {
        return "PlayerDataItem(title=$titleRes, value=$value)"
    }
}
