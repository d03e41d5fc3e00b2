package es.braratra.intermediate_team_pages.data.models

import com.squareup.moshi.Json

/** A team of a match (equipo_local / equipo_visitante); the crest URL may be relative. */
data class TeamDto(
	@Json(name = "nombre")
	val name: String?,
	@Json(name = "nombre_corto")
	val shortName: String,
	@Json(name = "escudo")
	val imageUrl: String
)
