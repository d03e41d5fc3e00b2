/*
 * Describes one video carousel of a tab; every field is nullable and defaults to zero or empty.
 */
package es.braratra.commonremoteconfig.dto

data class CarouselVideosDTO(
    val block: Int? = 0,
    val position: Int? = 0,
    val maxNumber: Int? = 0,
    val section: String? = "",
    val title: String? = "",
    val url: String? = "",
    val context: String? = "",
    val viewType: String? = "",
    val dataType: String? = "",
)
