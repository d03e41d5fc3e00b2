package es.braratra.capi.remote.dto.capi.scores

/** The answer of v2/basketball/matches/{id}: the match. */
data class LiveScoreboardBasketDTO(val data: MatchBasketData = MatchBasketData())
