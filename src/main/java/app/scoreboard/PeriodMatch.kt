/*
 * One team's score in one period; highResult stays mutable after construction.
 */
package app.scoreboard

import es.braratra.commonresources.views.ScoreBoardView

data class PeriodMatch(
  val period: ScoreBoardView.MatchPeriod = ScoreBoardView.MatchPeriod.NONE,
  val result: Int = 0,
  var highResult: Boolean = false
)
