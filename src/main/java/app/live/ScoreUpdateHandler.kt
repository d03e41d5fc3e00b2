/*
 * Maps a live match state onto the fragment's scoreboard views and picks the mapping from the
 * fragment's sport string, compared case-insensitively. Football uses the shared toScoreBoardData
 * mapper. Basketball builds a BasketMatch field by field. Tennis switches to the separate tennis
 * board and builds a TennisMatch. The frame layout is made visible afterwards in every case,
 * including when no sport matches.
 */
package app.live

import livematch.LiveState
import android.view.View
import app.ui.utils.hide
import app.ui.utils.show
import app.scoreboard.BasketMatch
import app.scoreboard.TennisMatch
import app.scoreboard2.toScoreBoardData
import es.braratra.commonresources.views.ScoreBoardView.MatchPeriod
import es.braratra.commonresources.views.ScoreBoardView.MatchState
import es.braratra.live.ui.LiveFragment
import java.text.SimpleDateFormat
import java.util.Locale

class ScoreUpdateHandler(fragment: LiveFragment) : (LiveState) -> Unit {

    private val mFragment: LiveFragment = fragment

    override fun invoke(state: LiveState) {
        when {
            mFragment.sport.equals("futbol", true) -> {
                val mapped = state.toScoreBoardData()
                mFragment.binding.scoreBoard.setData(mapped)
            }

            mFragment.sport.equals("baloncesto", true) -> {
                // Short names and per-period scores are left empty. For matchTime, "125" becomes
                // 125000 ms and formats as "02:05". A non-numeric value throws
                // NumberFormatException.
                val mapped = BasketMatch(
                    state = try {
                        // The conversion goes by enum name: a LiveState value whose name has no
                        // MatchState counterpart becomes UNKNOWN instead of throwing.
                        MatchState.valueOf(state.state.name)
                    } catch (ex: IllegalArgumentException) {
                        MatchState.UNKNOWN
                    },
                    period = try {
                        // Periods follow the same rule, and names with no MatchPeriod counterpart
                        // become NONE.
                        MatchPeriod.valueOf(state.period.name)
                    } catch (ex: IllegalArgumentException) {
                        MatchPeriod.NONE
                    },
                    hour = state.hour,
                    timeZone = state.timeZone,
                    date = state.date,
                    tv = state.tv,
                    championship = state.championship,
                    // match time arrives in seconds; the appended "000" makes it milliseconds
                    matchTime = SimpleDateFormat("mm:ss", Locale.getDefault())
                        .format((state.matchTime + "000").toInt()),
                    localTeamId = state.localTeamId,
                    visitorTeamId = state.visitorTeamId,
                    localResult = state.localResult,
                    visitorResult = state.visitorResult,
                    localTeamEmblem = state.localTeamEmblem,
                    visitorTeamEmblem = state.visitorTeamEmblem,
                    localTeamName = state.localTeamName,
                    visitorTeamName = state.visitorTeamName,
                    localTeamShortName = "",
                    visitorTeamShortName = "",
                    localPeriods = emptyList(),
                    visitorPeriods = emptyList()
                )
                mFragment.binding.scoreBoard.setBasketData(mapped, false)
            }

            mFragment.sport.equals("tenis", true) -> {
                // Shows the tennis board and hides the main one. The other branches do not change
                // which board is visible.
                show(mFragment.binding.scoreBoardTennis)
                hide(mFragment.binding.scoreBoard)
                // An apostrophe is appended to matchTime, so 45 shows as 45'.
                val mapped = TennisMatch(
                    // The scoreboard's state as the football board maps it (a live match is in play).
                    state = state.toScoreBoardData().state,
                    date = state.date,
                    hour = state.hour,
                    timeZone = state.timeZone,
                    matchTime = "${state.matchTime}\'",
                    championship = state.championship,
                    moment = state.moment,
                    maxSets = state.maxSets,
                    tv = state.tv,
                    localPlayers = state.localPlayers,
                    visitorPlayers = state.visitorPlayers
                )
                mFragment.binding.scoreBoardTennis.setData(mapped)
            }
        }
        // This runs after any branch, so an unrecognised sport still reveals the frame with the
        // boards left unchanged.
        mFragment.binding.frameLayout.visibility = View.VISIBLE
    }
}
