/*
 * Holds a match score as two nullable strings read from the home and visiting team keys.
 */
package es.braratra.intermediate_team_pages.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CalendarResultDto(
	@Json(name = "equipo_local")
	val local: String?,
	@Json(name = "equipo_visitante")
	val visitor: String?
)
