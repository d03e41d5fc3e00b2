/*
 * Immutable snapshot of one tennis match: scoreboard state, schedule, competition and both sides'
 * players.
 */
package app.scoreboard

import es.braratra.commonresources.views.ScoreBoardView
import java.util.Calendar

data class TennisMatch (
    val state: ScoreBoardView.MatchState,
    val date: Calendar?,
    val hour: String,
    val timeZone: String,
    val matchTime: String,
    val championship: String,
    val moment: String,
    val maxSets: Int,
    val tv: String,
    val localPlayers:   List<TennisPlayerView>,
    val visitorPlayers: List<TennisPlayerView>
)
