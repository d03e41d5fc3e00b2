package es.braratra.capi.remote.dto.capi.scores

/** A football match as the scores service sends it: state, moment, date (epoch seconds), both teams. */
data class MatchData(
    val state: String = "",
    val moment: Moment = Moment(),
    val date: Int? = null,
    val matchDay: String? = null,
    val tvs: List<TvData> = emptyList(),
    val local: Team = Team(),
    val visitor: Team = Team()
) {
    data class Team(
        val id: String = "",
        val goals: Goals = Goals(),
        val shootout: Shootout = Shootout(),
        val cards: List<Card> = emptyList(),
        val substitutions: List<Substitution> = emptyList()
    )

    data class Goals(val total: Int = 0, val details: List<Detail> = emptyList())

    data class Shootout(val goals: Int? = null)
}
