/*
 * Immutable scoreboard data for one football match, shaped like BasketMatch.
 */
package app.scoreboard

import es.braratra.commonresources.views.ScoreBoardView
import java.util.Calendar

/**
 * Penalty results, kept as strings, take the place of per-period lists, and there are no short
 * team names.
 */
internal data class FootballMatch(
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
  val localPenalties: String,
  val visitorPenalties: String,
  val localTeamEmblem: String,
  val visitorTeamEmblem: String,
  val localTeamName: String,
  val visitorTeamName: String
)
