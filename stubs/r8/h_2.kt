// Stand-in for the storage SDK's renamed file reference (not served): a path in a bucket.
package r8

import android.net.Uri

class h_2(@JvmField val uri: Uri, @JvmField val storage: c) {
    /** The child reference at path below this one. */
    fun a(path: String): h_2 = h_2(uri.buildUpon().appendEncodedPath(path.trimStart('/')).build(), storage)

    /** The file's download address on the storage REST service. */
    val downloadUrl: String
        get() = "https://firebasestorage.googleapis.com/v0/b/${uri.authority}/o/" +
            Uri.encode(uri.path.orEmpty().trimStart('/')) + "?alt=media"
}
