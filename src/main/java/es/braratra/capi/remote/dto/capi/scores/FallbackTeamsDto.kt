package es.braratra.capi.remote.dto.capi.scores

/** The answer of v2/football/teams/{id}: one team, read when the match gives no teams-detail link. */
data class FallbackTeamsDto(val data: TeamDetailDTO = TeamDetailDTO())
