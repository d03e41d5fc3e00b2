/*
 * Enum for a list's ordering, read by Moshi from the lowercase JSON strings "unordered" and
 * "ordered".
 */
package es.braratra.capi.remote.dto.capi

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class ListTypeDTO {
    @Json(name = "unordered")UNORDERED,
    @Json(name = "ordered")ORDERED
}
