package es.braratra.capi.remote.dto.capi.scores

/** A tennis match: both sides' sets, the moment, the rules' number of sets. */
data class MatchTennisData(
    val state: String = "",
    val date: Int? = null,
    val time: Time = Time(),
    val rules: Rules = Rules(),
    val tvs: List<TvData> = emptyList(),
    val local: Side = Side(),
    val visitor: Side = Side()
) {
    data class Time(val moment: Moment = Moment())

    data class Rules(val maxSets: Int = 0)

    data class Side(val winner: Boolean = false, val periods: List<Period> = emptyList())

    data class Period(val period: String = "", val won: Boolean = false, val score: Score = Score())

    data class Score(val games: Int = 0)
}
