/*
 * Holds one carousel stories entry; every property has a default, so Moshi can build it when JSON
 * keys are missing.
 */
package es.braratra.data.fenranix.remote.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CarouselStoriesDto(
    val id: Int = 0,
    val block: Int = 0,
    val position: Int = 0,
    val maxNumber: Int = 0,
    val section: String = "",
    val title: String = "",
    val titleCTA: String = "",
    val url: String = "",
    val viewType: String = "",
    val dataType: String = "",
)
