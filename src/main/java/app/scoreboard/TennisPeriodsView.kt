/*
 * One period of a player's result; the defaults give an empty, unwon, zero-score period.
 */
package app.scoreboard

data class TennisPeriodsView(
    val period: String = "",
    val won: Boolean = false,
    val score: TennisScoreView = TennisScoreView(0)
)
