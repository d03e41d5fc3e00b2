/*
 * Rebuilds the required "item" navigation argument from a Bundle. fromBundle sets the class loader
 * and checks that the key exists. It then requires ModifyConfigVO to be Parcelable or Serializable
 * and rejects a null value, throwing in each failing case.
 */
package myzone.removeinterest

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import es.braratra.myzone.ui.models.ModifyConfigVO
import java.io.Serializable

public data class MyZoneRemoveInterestFragmentArgs(
  public val item: ModifyConfigVO,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): MyZoneRemoveInterestFragmentArgs {
      // The class loader must be set before reading, so the Bundle can unpack the ModifyConfigVO
      // it holds.
      bundle.classLoader = MyZoneRemoveInterestFragmentArgs::class.java.classLoader
      val __item : ModifyConfigVO?
      if (bundle.containsKey("item")) {
        // This tests the declared class, not the stored value.
        if (Parcelable::class.java.isAssignableFrom(ModifyConfigVO::class.java) ||
            Serializable::class.java.isAssignableFrom(ModifyConfigVO::class.java)) {
          // A value of another type stored under "item" makes this cast throw ClassCastException.
          __item = bundle.get("item") as ModifyConfigVO?
        } else {
          throw UnsupportedOperationException(ModifyConfigVO::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__item == null) {
          throw IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"item\" is missing and does not have an android:defaultValue")
      }
      return MyZoneRemoveInterestFragmentArgs(__item)
    }
  }
}
