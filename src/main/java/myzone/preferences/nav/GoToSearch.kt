/*
 * Describes the navigation action to the search screen and passes the interest type to filter by
 * under the "interestType" key.
 */
package myzone.preferences.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import es.eltavia.prisacom.`as`.R
import es.braratra.myzone.ui.models.MyZoneConfigurationTypeVo
import java.io.Serializable

/**
 * With no argument the action searches across ALL interest types.
 */
data class GoToSearch(
    val interestType: MyZoneConfigurationTypeVo = MyZoneConfigurationTypeVo.ALL
) : NavDirections {

    override fun getActionId(): Int = R.id.goToSearch

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The branch is fixed by the declared class rather than the value, and Parcelable is
        // checked first, so a type that is both is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(MyZoneConfigurationTypeVo::class.java)) {
            result.putParcelable("interestType", this.interestType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MyZoneConfigurationTypeVo::class.java)) {
            result.putSerializable("interestType", this.interestType as Serializable)
        } else {
            // Reached only if the declared type is neither Parcelable nor Serializable.
            throw UnsupportedOperationException(MyZoneConfigurationTypeVo::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

}
