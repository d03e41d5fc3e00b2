/*
 * Optional coordinates and address of a place; every field defaults to null.
 */
package es.braratra.biwenger.remote.dto.resultDTO

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocationDTO(
    val longitude: Double? = null,
    val latitude: Double? = null,
    val city: String? = null,
    val street: String? = null,
)
