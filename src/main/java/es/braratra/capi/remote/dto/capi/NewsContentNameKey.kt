/*
 * Enum of content keys that Moshi reads from "highlight" and "body". UNKNOWN has no annotation, so
 * it matches only its own constant name.
 */
package es.braratra.capi.remote.dto.capi

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class NewsContentNameKey {
    @Json(name = "highlight") HIGHLIGHT,
    @Json(name = "body") BODY,
    UNKNOWN
}
