package es.braratra.capi.remote.dto.capi.scores

/**
 * The answer of v2/football/matches/{id}: the match and the links of its other parts (teams detail,
 * referees, classifications), each fetched through its @Url call when the answer gives it.
 */
data class LiveScoreboardFootballDTO(val data: MatchData = MatchData(), val links: Links = Links()) {
    data class Links(val teams: String? = null, val referees: String? = null, val classifications: String? = null)
}
