/*
 * Turns a local absolute-path URI into a File, and returns null for content URIs, non-file schemes
 * and paths with no segment.
 */
package app.uri.map

import android.content.ContentResolver
import android.net.Uri
import java.io.File
import request.MapperParams
import util.isContentUri

class FileUriMapper : Mapper<Uri, File?> {
    override fun map(data: Uri, params: MapperParams): File? {
        return if (
            !data.isContentUri &&
            data.scheme.let { it == null || it == ContentResolver.SCHEME_FILE } &&
            (data.path ?: "").startsWith('/') &&
            data.pathSegments.firstOrNull() != null // e.g. /path/to/image
        ) {
            // path is non-null here, because a null path became "", which fails the '/' test; "/"
            // alone fails the segment test.
            File(data.path!!)
        } else {
            null
        }
    }
}
