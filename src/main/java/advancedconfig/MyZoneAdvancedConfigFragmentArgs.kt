/*
 * Holds the navigation arguments of the advanced-configuration screen and rebuilds them from a
 * Bundle. fromBundle requires itemKey, itemType, itemName and itemAlias to be present and
 * non-null. Any missing or null one stops with IllegalArgumentException naming that argument.
 * isRemovable is optional and falls back to false when absent, matching the constructor default.
 */
package advancedconfig

import android.os.Bundle
import androidx.navigation.NavArgs

data class MyZoneAdvancedConfigFragmentArgs(
    val itemKey: String,
    val itemType: String,
    val itemName: String,
    val itemAlias: String,
    val isRemovable: Boolean = false,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MyZoneAdvancedConfigFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.classLoader = MyZoneAdvancedConfigFragmentArgs::class.java.classLoader
            val itemKey: String
            if (bundle.containsKey("itemKey")) {
                // containsKey separates a missing key from a key stored with null. Both cases
                // throw, but with different messages.
                itemKey = bundle.getString("itemKey") ?: throw IllegalArgumentException("Argument \"itemKey\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"itemKey\" is missing and does not have an android:defaultValue")
            }
            // A bundle without isRemovable gives false, so the constructor default and fromBundle
            // agree.
            var isRemovable = false
            if (bundle.containsKey("isRemovable")) {
                isRemovable = bundle.getBoolean("isRemovable")
            }
            val itemType: String
            if (bundle.containsKey("itemType")) {
                itemType = bundle.getString("itemType") ?: throw IllegalArgumentException("Argument \"itemType\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"itemType\" is missing and does not have an android:defaultValue")
            }
            val itemName: String
            if (bundle.containsKey("itemName")) {
                itemName = bundle.getString("itemName") ?: throw IllegalArgumentException("Argument \"itemName\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"itemName\" is missing and does not have an android:defaultValue")
            }
            val itemAlias: String
            if (bundle.containsKey("itemAlias")) {
                itemAlias = bundle.getString("itemAlias") ?: throw IllegalArgumentException("Argument \"itemAlias\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"itemAlias\" is missing and does not have an android:defaultValue")
            }
            // Named arguments keep each value in its own field even though the keys were read in a
            // different order than the constructor lists them.
            return MyZoneAdvancedConfigFragmentArgs(
                itemKey = itemKey,
                itemType = itemType,
                itemName = itemName,
                itemAlias = itemAlias,
                isRemovable = isRemovable
            )
        }
    }
}
