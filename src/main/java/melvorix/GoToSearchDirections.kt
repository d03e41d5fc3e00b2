/*
 * Navigation directions to the search destination, carrying one interest type. getArguments packs
 * the interest type into a Bundle under "interestType". Equality and the hash depend only on that
 * value, so two directions with equal interest types compare equal.
 */
package melvorix

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import es.eltavia.prisacom.`as`.R
import es.braratra.myzone.ui.models.MyZoneConfigurationTypeVo
import java.io.Serializable

class GoToSearchDirections(val interestType: MyZoneConfigurationTypeVo) : NavDirections {

    override fun getActionId(): Int = R.id.goToSearch

    override fun getArguments(): Bundle {
        val result = Bundle()
        // Parcelable is tried before Serializable, so a type that implements both is stored as
        // Parcelable. The check inspects the class, not the instance.
        if (Parcelable::class.java.isAssignableFrom(MyZoneConfigurationTypeVo::class.java)) result.putParcelable("interestType", this.interestType as Parcelable)
        else if (Serializable::class.java.isAssignableFrom(MyZoneConfigurationTypeVo::class.java)) result.putSerializable("interestType", this.interestType as Serializable)
        else throw UnsupportedOperationException(MyZoneConfigurationTypeVo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GoToSearchDirections) return false
        if (interestType != other.interestType) return false

        return true
    }

    override fun hashCode(): Int {
        return interestType.hashCode()
    }

    override fun toString(): String {
        return "GoToSearch(interestType=$interestType)"
    }

}
