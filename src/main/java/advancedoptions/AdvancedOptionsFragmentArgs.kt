/*
 * Holds four required string navigation arguments and rebuilds them from a Bundle. fromBundle
 * reads the keys in declaration order and throws IllegalArgumentException as soon as one is
 * missing or maps to null, so a returned instance always carries four non-null values. Equality,
 * hashing and copy come from the data class; only toString is overridden.
 */
package advancedoptions

import android.os.Bundle
import androidx.navigation.NavArgs

data class AdvancedOptionsFragmentArgs(
    val itemName: String,
    val itemKey: String,
    val itemType: String,
    val itemAlias: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AdvancedOptionsFragmentArgs {
            // Set before any read so that values are unmarshalled with this class's class loader
            // rather than whichever loader the Bundle already carried.
            bundle.classLoader = AdvancedOptionsFragmentArgs::class.java.classLoader
            val itemName: String
            // An absent key and a key holding null fail with different messages, so the two cases
            // can be told apart; the same check repeats for each of the other three keys.
            if (bundle.containsKey("itemName")) {
                itemName = bundle.getString("itemName")
                    ?: throw IllegalArgumentException("Argument \"itemName\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"itemName\" is missing and does not have an android:defaultValue")
            }
            val itemKey: String
            if (bundle.containsKey("itemKey")) {
                itemKey = bundle.getString("itemKey")
                    ?: throw IllegalArgumentException("Argument \"itemKey\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"itemKey\" is missing and does not have an android:defaultValue")
            }
            val itemType: String
            if (bundle.containsKey("itemType")) {
                itemType = bundle.getString("itemType")
                    ?: throw IllegalArgumentException("Argument \"itemType\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"itemType\" is missing and does not have an android:defaultValue")
            }
            val itemAlias: String
            if (bundle.containsKey("itemAlias")) {
                itemAlias = bundle.getString("itemAlias")
                    ?: throw IllegalArgumentException("Argument \"itemAlias\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"itemAlias\" is missing and does not have an android:defaultValue")
            }
            // Reached only when all four checks pass; for example, a bundle with itemName and
            // itemKey but no itemType throws at the itemType check and never reads itemAlias.
            return AdvancedOptionsFragmentArgs(itemName, itemKey, itemType, itemAlias)
        }
    }

    override fun toString(): String {
        // Replaces the generated data-class form and prints all four values in declaration order
        // under the fixed label shown.
        return "MyZoneAdvancedOptionsFragmentArgs(itemName=$itemName, itemKey=$itemKey, itemType=$itemType, itemAlias=$itemAlias)"
    }
}
