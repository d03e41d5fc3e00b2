package es.braratra.biwenger.remote.dto

/**
 * A tennis match's results page (…/results/), as app.tennis.mapper.toModel reads it: the event,
 * the competition, the phase, the two players (head: the names, tail: the abbreviations; each
 * with an id first, then home and visitor), the points of each set and the references.
 */
data class TennisBiwingerDTO(
    val event: EventDTO? = null,
    val competition: CompetitionDTO = CompetitionDTO(),
    val phase: String = "",
    val teams: TeamsDTO = TeamsDTO(),
    val periods: Map<String, PeriodDTO> = emptyMap(),
    val references: ReferencesDTO = ReferencesDTO(),
) {
    data class EventDTO(val name: String = "")
    data class CompetitionDTO(val name: String = "", val logo: String = "")
    data class TeamsDTO(val head: TeamDTO = TeamDTO(), val tail: TeamDTO = TeamDTO())
    data class TeamDTO(val head: String = "", val tail: String = "", val current: String = "")
    data class PeriodDTO(val local: String = "", val visiting: String = "")

    /** local: the chronicle's key, visiting: the article's. */
    data class ReferencesDTO(val local: String = "", val visiting: String = "")
}
