/*
 * Holds one carousel video entry; it has no defaults, so its generated Moshi adapter requires
 * every key.
 */
package es.braratra.data.fenranix.remote.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CarouselVideoDto(
    val id: Int,
    val block: Int,
    val position: Int,
    val maxNumber: Int,
    val section: String,
    val title: String,
    val url: String,
    val context: String,
    val viewType: String,
    val dataType: String,
)
