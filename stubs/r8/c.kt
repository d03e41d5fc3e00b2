// Stand-in for the storage SDK's renamed storage instance (not served): one bucket, c its name.
package r8

import android.net.Uri

class c(@JvmField val c: String?) {
    companion object {
        /** The instance for the bucket of the gs:// uri, or the app's configured bucket when uri is null. */
        @JvmStatic
        fun a(uri: Uri?, app: f6.d): c = c(uri?.authority ?: app.c.f)
    }
}
