package es.braratra.intermediate_team_pages.data.models

import com.squareup.moshi.Json

/**
 * A match of a team's match lists (MatchApi.fetchMatches / fetchLiveMatches), as
 * AppUtils.toMatch reads it: the timestamp is in seconds.
 */
data class MatchDto(
	@Json(name = "id")
	val id: String,
	@Json(name = "timestamp")
	val date: Long,
	@Json(name = "competicion")
	val competition: CompetitionDto,
	@Json(name = "equipo_local")
	val localTeam: TeamDto,
	@Json(name = "equipo_visitante")
	val visitorTeam: TeamDto,
	@Json(name = "resultado")
	val result: CalendarResultDto,
	@Json(name = "resultado_penaltis")
	val penalties: ResultPenaltiesDTO,
	@Json(name = "televisiones")
	val televisions: List<TelevisionDto>,
	@Json(name = "estado")
	val state: String? = null
)
