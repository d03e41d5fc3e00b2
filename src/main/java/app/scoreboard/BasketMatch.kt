/*
 * Immutable scoreboard data for one basketball match: its state, period, schedule, broadcast, and
 * each team's identity, names, emblem, score and per-period scores.
 */
package app.scoreboard

import es.braratra.commonresources.views.ScoreBoardView
import java.util.Calendar

/**
 * Scores are kept as strings. Each team has its own period list, and nothing here ties the two
 * lists' lengths together.
 */
internal data class BasketMatch(
  val state: ScoreBoardView.MatchState,
  val period: ScoreBoardView.MatchPeriod,
  val hour: String,
  val timeZone: String,
  val date: Calendar?,
  val tv: String,
  val championship: String,
  val matchTime: String,
  val localTeamId: String,
  val visitorTeamId: String,
  val localResult: String,
  val visitorResult: String,
  val localTeamEmblem: String,
  val visitorTeamEmblem: String,
  val localTeamName: String,
  val visitorTeamName: String,
  val localTeamShortName: String,
  val visitorTeamShortName: String,
  val localPeriods: List<PeriodMatch>,
  val visitorPeriods: List<PeriodMatch>
)
