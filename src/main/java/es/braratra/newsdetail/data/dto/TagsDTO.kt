/*
 * Describes one sponsorship tag: its name, an enabled flag kept as text, image sizes and links,
 * and background colors.
 */
package es.braratra.newsdetail.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property has a default, so keys missing from the JSON become empty strings, zero sizes or
 * the text false.
 */
@JsonClass(generateAdapter = true)
data class TagsDTO(
    @Json(name = "normalized_name")
    val normalizedName: String = "",
    @Json(name = "enabled")
    val enabled: String = "false",
    @Json(name = "image_height")
    val imageHeight: Int = 0,
    @Json(name = "image_url")
    val imageUrl: String = "",
    @Json(name = "image_width")
    val imageWidth: Int = 0,
    @Json(name = "target_url")
    val targetUrl: String = "",
    @Json(name = "image_alt_url")
    val imageAltUrl: String = "",
    @Json(name = "background_color")
    val backgroundColor: String = "",
    @Json(name = "background_color_alt")
    val backgroundColorAlt: String = "",
)
