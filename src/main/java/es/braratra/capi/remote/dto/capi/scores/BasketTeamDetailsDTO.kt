package es.braratra.capi.remote.dto.capi.scores

/** The answer of v2/basketball/teams/{id}: one team. */
data class BasketTeamDetailsDTO(val data: BasketTeamDetailDTO = BasketTeamDetailDTO())
