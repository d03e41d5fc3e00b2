/*
 * Resolves a named android.resource URI to its numeric-id form through the named package's
 * resources, and returns null for other schemes or shapes.
 */
package app.uri.map

import android.content.ContentResolver
import android.net.Uri
import request.MapperParams

/**
 * Converts a `Uri` with the format `android.resource://<package>/<type>/<name>` into
 * a `Uri` with the format `android.resource://<package>/<id>`.
 */
class ResourceUriMapper : Mapper<Uri, Uri?> {
    override fun map(data: Uri, params: MapperParams): Uri? {
        return if (data.scheme != ContentResolver.SCHEME_ANDROID_RESOURCE) {
            null
        } else {
            val authority = data.authority
            if (authority.isNullOrBlank() || data.pathSegments.size != 2) {
                null
            } else {
                // The authority is the package whose resources are searched.
                val resources = params.context.packageManager.getResourcesForApplication(authority)
                val id = resources.getIdentifier(data.pathSegments[1], data.pathSegments[0], authority)
                // A well-formed URI that names no resource gets id 0 and throws
                // IllegalStateException instead of returning null.
                check(id != 0) { "Invalid android.resource URI: $data" }
                Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://$authority/$id")
            }
        }
    }
}
