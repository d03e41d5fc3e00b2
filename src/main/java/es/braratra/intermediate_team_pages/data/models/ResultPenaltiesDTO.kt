package es.braratra.intermediate_team_pages.data.models

import com.squareup.moshi.Json

/** A penalty shoot-out's score (resultado_penaltis), one value per side; either may be absent. */
data class ResultPenaltiesDTO(
	@Json(name = "equipo_local")
	val local: String?,
	@Json(name = "equipo_visitante")
	val visitor: String?
)
