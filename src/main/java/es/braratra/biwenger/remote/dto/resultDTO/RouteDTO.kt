/*
 * Optional image and name, read from same-named JSON keys, null by default.
 */
package es.braratra.biwenger.remote.dto.resultDTO

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RouteDTO(
    @Json(name = "image") val image: String? = null,
    @Json(name = "name") val name: String? = null
)
