package es.braratra.intermediate_team_pages.data.models

import com.squareup.moshi.Json

/** A channel that broadcasts a match (televisiones). */
data class TelevisionDto(
	@Json(name = "nombre")
	val name: String
)
