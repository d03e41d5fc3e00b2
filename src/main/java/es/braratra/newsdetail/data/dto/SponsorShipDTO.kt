/*
 * Holds the sponsorship tag list read from JSON, which is empty when the key is absent.
 */
package es.braratra.newsdetail.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SponsorShipDTO(
    @Json(name = "tags")
    val tags: List<TagsDTO> = emptyList(),
)
