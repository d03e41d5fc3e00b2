/*
 * Wraps every string as a Uri; this mapper never returns null.
 */
package app.uri.map

import android.net.Uri
import request.MapperParams

class StringUriMapper : Mapper<String, Uri> {
    override fun map(data: String, params: MapperParams) = Uri.parse(data)!!
}
