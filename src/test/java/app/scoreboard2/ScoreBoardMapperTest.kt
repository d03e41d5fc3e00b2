/*
 * Checks how a match's live state turns into what the football scoreboard shows. Each LiveState is
 * converted with toScoreBoardData and set on a real ScoreBoardView under Robolectric. The test
 * then reads back the texts of the result view and the state view. Penalty values decide whether
 * the shoot-out score is added to the result.
 */
package app.scoreboard2

import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import es.braratra.commonresources.views.ScoreBoardView
import es.eltavia.prisacom.`as`.R
import livematch.LiveState
import livematch.LiveState.MatchState
import livematch.LiveState.Period
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The live screen's football scoreboard: the match's live state decides what the board shows. */
@RunWith(RobolectricTestRunner::class)
class ScoreBoardMapperTest {

    /**
     * Only the match state, the period and the two penalty values change between cases. A penalty
     * value of "-1" is the no-shoot-out case the tests rely on.
     */
    private fun state(state: MatchState, period: Period, localPenalties: String = "-1", visitorPenalties: String = "-1") = LiveState(
        state, period, "21:00", "CET", null, "TV1", "Liga", "67'", "1", "2", "2", "1",
        localPenalties, visitorPenalties, "", "", "Local", "Visitante"
    )

    /**
     * Returns the result text and the state text as a pair.
     */
    private fun shown(live: LiveState): Pair<String, String> {
        val board = ScoreBoardView(RuntimeEnvironment.getApplication())
        board.setData(live.toScoreBoardData())
        return board.findViewById<TextView>(R.id.scoreboard_result).text.toString() to
            board.findViewById<TextView>(R.id.scoreboard_state).text.toString()
    }

    @Test
    fun aLiveMatchShowsItsResultAndMinute() {
        assertEquals("2 - 1" to "67'", shown(state(MatchState.LIVE, Period.SECOND_PERIOD)))
        // Before the match, the result view shows the kick-off time and zone, and the state view
        // is empty.
        assertEquals("21:00 CET" to "", shown(state(MatchState.PRE_MATCH, Period.NONE)))
    }

    @Test
    fun penaltiesShowOnlyInTheShootOutOrAfterIt() {
        // The shoot-out score is added in parentheses during PENALTY_IN_PROGRESS, and still after
        // FINISHED when the penalties are not -1. With -1, a finished match shows only "Final".
        assertEquals("2 - 1 (4 - 3)" to "Penaltis", shown(state(MatchState.LIVE, Period.PENALTY_IN_PROGRESS, "4", "3")))
        assertEquals("2 - 1 (4 - 3)" to "Final (penaltis)", shown(state(MatchState.FINISHED, Period.NONE, "4", "3")))
        assertEquals("2 - 1" to "Final", shown(state(MatchState.FINISHED, Period.NONE)))
        // In these two cases the live enums map to the view's enum values of the same name.
        assertEquals(ScoreBoardView.MatchPeriod.SECOND_PERIOD, state(MatchState.LIVE, Period.SECOND_PERIOD).toScoreBoardData().period)
        assertEquals(ScoreBoardView.MatchState.UNKNOWN, state(MatchState.UNKNOWN, Period.NONE).toScoreBoardData().state)
    }
}
