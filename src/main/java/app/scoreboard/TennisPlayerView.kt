/*
 * One player's identity and flag, with a nullable winner flag and per-period results.
 */
package app.scoreboard

data class TennisPlayerView(
    val id: String,
    val name: String,
    val nationFlag: String,
    val isWinner: Boolean?,
    val periods: List<TennisPeriodsView>
)
