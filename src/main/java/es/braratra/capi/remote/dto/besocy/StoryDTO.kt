/*
 * Describes one story record as read from a JSON response through Moshi. Every property is
 * nullable with a null default, so a JSON object that lacks any of these keys still decodes, and
 * the absent fields stay null instead of failing.
 */
package es.braratra.capi.remote.dto.besocy

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class StoryDTO(
    @Json(name = "anchorTitle") val anchorTitle: String? = null,
    @Json(name = "canonical") val canonical: String? = null,
    @Json(name = "country") val country: String? = null,
    @Json(name = "domain") val domain: String? = null,
    @Json(name = "goggleUrl") val goggleUrl: String? = null,
    @Json(name = "id") val id: String? = null,
    @Json(name = "isBranded") val isBranded: Boolean? = null,
    @Json(name = "isLive") val isLive: Boolean? = null,
    @Json(name = "lastFrameImg") val lastFrameImg: String? = null,
    @Json(name = "link") val link: String? = null,
    @Json(name = "new") val new: Int? = null,
    @Json(name = "parentLastFrameImg") val parentLastFrameImg: String? = null,
    @Json(name = "parentThumbnail") val parentThumbnail: String? = null,
    @Json(name = "parentTitle") val parentTitle: String? = null,
    @Json(name = "separator") val separator: Int? = null,
    @Json(name = "since") val since: String? = null,
    @Json(name = "sinceTime") val sinceTime: Long? = null,
    @Json(name = "slug") val slug: String? = null,
    @Json(name = "target") val target: String? = null,
    @Json(name = "thumbnail") val thumbnail: String? = null,
    @Json(name = "title") val title: String? = null,
    @Json(name = "type") val type: String? = null,
    @Json(name = "url") val url: String? = null,
    @Json(name = "url_player") val urlPlayer: String? = null,
)
