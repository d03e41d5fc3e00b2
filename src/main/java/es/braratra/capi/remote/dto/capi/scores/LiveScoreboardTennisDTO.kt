package es.braratra.capi.remote.dto.capi.scores

/** The answer of v2/tennis/matches/{id}: the match and its players (side LOCAL or VISITOR). */
data class LiveScoreboardTennisDTO(val data: MatchTennisData = MatchTennisData(), val players: List<PlayerDTO> = emptyList())
