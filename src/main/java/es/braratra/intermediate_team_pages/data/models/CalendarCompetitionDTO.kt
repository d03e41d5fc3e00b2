package es.braratra.intermediate_team_pages.data.models

import com.squareup.moshi.Json

/** The competition of a calendar match (competicion). */
data class CalendarCompetitionDTO(
	@Json(name = "nombre")
	val name: String?
)
