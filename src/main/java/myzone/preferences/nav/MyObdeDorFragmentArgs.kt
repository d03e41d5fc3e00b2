/*
 * Holds the preferences fragment's navigation arguments, whose single flag is skipComplete.
 */
package myzone.preferences.nav

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class MyObdeDorFragmentArgs(
    val skipComplete: Boolean = false
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): MyObdeDorFragmentArgs {
            // Setting the loader first lets the bundle resolve entries that use this app's classes
            // when it is unparcelled.
            bundle.classLoader = MyObdeDorFragmentArgs::class.java.classLoader
            val skipComplete: Boolean
            // A missing key gives false, the same as the constructor default.
            if (bundle.containsKey("skipComplete")) {
                skipComplete = bundle.getBoolean("skipComplete")
            } else {
                skipComplete = false
            }
            return MyObdeDorFragmentArgs(skipComplete)
        }
    }

}
