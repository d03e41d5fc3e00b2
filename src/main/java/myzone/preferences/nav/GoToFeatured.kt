/*
 * Describes the navigation action to the featured screen and carries the selected interest type as
 * its only argument, under the "interestType" key.
 */
package myzone.preferences.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import es.eltavia.prisacom.`as`.R
import es.braratra.data.model.myzone.MyZoneConfigurationTypeBo
import java.io.Serializable

data class GoToFeatured(
    val interestType: MyZoneConfigurationTypeBo
) : NavDirections {

    override fun getActionId(): Int = R.id.goToFeatured

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The test is made on the declared class, not on the value, so every call takes the same
        // branch; Parcelable wins when the type is both Parcelable and Serializable.
        if (Parcelable::class.java.isAssignableFrom(MyZoneConfigurationTypeBo::class.java)) {
            result.putParcelable("interestType", this.interestType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MyZoneConfigurationTypeBo::class.java)) {
            result.putSerializable("interestType", this.interestType as Serializable)
        } else {
            // Thrown only when the declared type is neither Parcelable nor Serializable.
            throw UnsupportedOperationException(MyZoneConfigurationTypeBo::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

}
