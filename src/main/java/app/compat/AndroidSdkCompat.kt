/*
 * Keeps the Android SDK level, read once by reflection when the private holder object is first
 * accessed.
 */
package app.compat

import errors.AndroidSafeThrowableStrategy

open class AndroidSdkCompat : AndroidSafeThrowableStrategy() {

    private object SdkIntHolder {
        val sdkInt: Int? = try {
            // A missing class or field, or any reflection failure, gives null, and takeIf also
            // turns a non-positive value such as 0 into null.
            Class.forName("android.os.Build\$VERSION")
                .getField("SDK_INT")
                .get(null) as? Int
        } catch (_: Throwable) {
            // android.os.Build no existe o falló el reflection
            null
        }.takeIf { it!= null && it > 0 }
    }

}
