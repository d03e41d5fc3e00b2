/*
 * Keeps a nullable shared instance, initially null, and a lock object; @JvmField exposes both to
 * Java as static fields.
 */
package util.singleton

import android.annotation.SuppressLint

class InstanceHolder {
    companion object {
        @SuppressLint("StaticFieldLeak")
        @JvmField
        var instance: InstanceHolder? = null

        /** Guards the creation of [instance]. */
        @JvmField
        val lock = Any()
    }
}
