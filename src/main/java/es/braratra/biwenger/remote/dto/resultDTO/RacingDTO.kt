/*
 * Optional venue, image and name strings; each defaults to null when absent.
 */
package es.braratra.biwenger.remote.dto.resultDTO

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RacingDTO(
    val venue: String? = null,
    val image: String? = null,
    val name: String? = null
)
