/*
 * Holds the featured screen's single required navigation argument and rebuilds it from a Bundle.
 * fromBundle checks that the key is present, that the argument type can be stored in a Bundle, and
 * that the value is non-null. It throws if any check fails.
 */
package melvorix

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import es.braratra.data.model.myzone.MyZoneConfigurationTypeBo
import java.io.Serializable

data class FeaturedFragmentArgs(
    val interestType: MyZoneConfigurationTypeBo,
) : NavArgs {

    override fun toString(): String {
        return "MyZoneFeaturedFragmentArgs(interestType=$interestType)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FeaturedFragmentArgs {
            // The class loader is set first so that the Bundle can unparcel the custom argument
            // type when get is called.
            bundle.classLoader = FeaturedFragmentArgs::class.java.classLoader
            val __interestType : MyZoneConfigurationTypeBo?
            if (bundle.containsKey("interestType")) {
                // The check inspects the declared class rather than the stored value, so for a
                // given build it either always passes or always throws.
                if (Parcelable::class.java.isAssignableFrom(MyZoneConfigurationTypeBo::class.java) ||
                        Serializable::class.java.isAssignableFrom(MyZoneConfigurationTypeBo::class.java)) {
                    __interestType = bundle.get("interestType") as MyZoneConfigurationTypeBo?
                } else {
                    throw UnsupportedOperationException(MyZoneConfigurationTypeBo::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__interestType == null) {
                    throw IllegalArgumentException("Argument \"interestType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"interestType\" is missing and does not have an android:defaultValue")
            }
            return FeaturedFragmentArgs(__interestType)
        }
    }
}
