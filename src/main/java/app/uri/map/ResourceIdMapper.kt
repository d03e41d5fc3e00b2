/*
 * Builds an android.resource URI from a numeric resource id, or null when the id names no resource
 * in this app.
 */
package app.uri.map

import android.content.ContentResolver
import android.content.res.Resources
import android.net.Uri
import request.MapperParams

class ResourceIdMapper : Mapper<Any, Uri?> {
    override fun map(data: Any, params: MapperParams): Uri? {
        val context = params.context
        val resId = (data as Number).toInt()

        // If the resource name is not defined don't return a uri.
        return try {
            context.resources.getResourceEntryName(resId) ?: return null
            Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://${context.packageName}/$resId")
        } catch (e: Resources.NotFoundException) {
            null
        }
    }
}
