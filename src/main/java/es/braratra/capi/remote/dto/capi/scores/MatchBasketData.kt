package es.braratra.capi.remote.dto.capi.scores

/** A basketball match: state, moment, date (epoch seconds), both teams' scores per period. */
data class MatchBasketData(
    val state: String = "",
    val moment: Moment = Moment(),
    val date: Int? = null,
    val tvs: List<TvData> = emptyList(),
    val local: Team = Team(),
    val visitor: Team = Team()
) {
    data class Team(val id: String = "", val score: Score = Score())

    data class Score(val total: Int = 0, val periods: List<Period> = emptyList())

    data class Period(val period: String = "", val points: Int = 0)
}
