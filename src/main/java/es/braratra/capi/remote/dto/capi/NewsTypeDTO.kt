/*
 * Asset types of a news item, read by Moshi from lowercase JSON strings. UNKNOWN has no @Json, so
 * it maps only to its constant name.
 */
package es.braratra.capi.remote.dto.capi

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class NewsTypeDTO {
    @Json(name = "asset")ASSET,
    @Json(name = "related")RELATED,
    @Json(name = "story")STORY,
    @Json(name = "gallery")GALLERY,
    @Json(name = "video")VIDEO,
    @Json(name = "image")IMAGE,
    @Json(name = "audio")AUDIO,
    @Json(name = "infographic")INFOGRAPHIC,
    UNKNOWN
}
