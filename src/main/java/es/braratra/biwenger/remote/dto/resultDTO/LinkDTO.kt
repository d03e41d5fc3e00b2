/*
 * Pairs a link type with its url; both are required strings.
 */
package es.braratra.biwenger.remote.dto.resultDTO

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LinkDTO(
    val type: String,
    val url: String
)
