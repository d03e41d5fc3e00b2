/*
 * Optional current and total Ints read from JSON keys of the same names.
 */
package es.braratra.biwenger.remote.dto.resultDTO

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MetersDTO(
    @Json(name = "current")
    val current: Int? = null,
    @Json(name = "total")
    val total: Int? = null,
)
