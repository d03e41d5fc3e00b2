/*
 * Holds a fragment's two string navigation arguments and rebuilds them from a Bundle. fromBundle
 * reads itemType and then itemName, and throws IllegalArgumentException as soon as either key is
 * missing or maps to null, so callers get both values or an exception.
 */
package app.myzone.args

import android.os.Bundle

import androidx.navigation.NavArgs

data class MyZoneMaxReachedFragmentArgs(
    val itemType: String,
    val itemName: String
): NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MyZoneMaxReachedFragmentArgs {
            // Setting the loader first means any unparcelling triggered by the reads below uses
            // this class's loader.
            bundle.classLoader = MyZoneMaxReachedFragmentArgs::class.java.classLoader
            val __itemType : String?
            if (bundle.containsKey("itemType")) {
                __itemType = bundle.getString("itemType")
                // A present key holding null, as after putString("itemType", null), is rejected
                // just like a missing key.
                if (__itemType == null) {
                    throw IllegalArgumentException("Argument \"itemType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"itemType\" is missing and does not have an android:defaultValue")
            }
            val __itemName : String?
            if (bundle.containsKey("itemName")) {
                __itemName = bundle.getString("itemName")
                if (__itemName == null) {
                    throw IllegalArgumentException("Argument \"itemName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"itemName\" is missing and does not have an android:defaultValue")
            }
            // Reached only when both checks passed, so both values are non-null here.
            return MyZoneMaxReachedFragmentArgs(__itemType, __itemName)
        }
    }
}
