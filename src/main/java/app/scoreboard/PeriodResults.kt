/*
 * With its defaults, an empty period row whose total shows "-".
 */
package app.scoreboard

data class PeriodResults(
  val type: Int = 0,
  val shortName: String = "",
  val periods: List<PeriodMatch> = emptyList(),
  val total: String = "-"
)
