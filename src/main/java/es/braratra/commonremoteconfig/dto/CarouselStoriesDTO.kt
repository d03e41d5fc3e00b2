/*
 * Describes one carousel-of-stories entry as read by Moshi. Every field is nullable and defaults
 * to 0 or an empty string, so an absent key gets the default while an explicit JSON null stays
 * null.
 */
package es.braratra.commonremoteconfig.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CarouselStoriesDTO(
    @Json(name = "id") val id: Int? = 0,
    @Json(name = "block") val block: Int? = 0,
    @Json(name = "position") val position: Int? = 0,
    @Json(name = "maxNumber") val maxNumber : Int? = 0,
    @Json(name = "section") val section: String? = "",
    @Json(name = "title") val title: String? = "",
    @Json(name = "titleCTA") val titleCTA: String? = "",
    @Json(name = "url") val url: String? = "",
    @Json(name = "viewType") val viewType: String? = "",
    @Json(name = "dataType") val dataType: String? = "",
)
