package es.braratra.intermediate_team_pages.data.models

import com.squareup.moshi.JsonClass

/** A match of a team's calendar; CalendarMatchDTOJsonAdapter reads and writes it. */
@JsonClass(generateAdapter = true)
data class CalendarMatchDTO(
	val state: String,
	val timestamp: Long,
	val competition: CalendarCompetitionDTO?,
	val localTeam: TeamDto,
	val visitorTeam: TeamDto,
	val result: CalendarResultDto,
	val televisions: List<TelevisionDto>,
	val resultsPenalties: ResultPenaltiesDTO?
)
