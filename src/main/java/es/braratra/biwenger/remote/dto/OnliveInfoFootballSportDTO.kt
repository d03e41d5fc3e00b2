/*
 * Holds a sport's name and normalized form; neither field has a default, so both are required.
 */
package es.braratra.biwenger.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OnliveInfoFootballSportDTO(
    @Json(name = "nombre") val name: String,
    @Json(name = "normalizado") val normalized: String
)
