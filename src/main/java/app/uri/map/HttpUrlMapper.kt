/*
 * Gives the URL's string form; every HttpUrl is handled.
 */
package app.uri.map

import okhttp3.HttpUrl
import request.MapperParams

class HttpUrlMapper : Mapper<HttpUrl, String> {
    override fun map(data: HttpUrl, params: MapperParams) = data.toString()
}
