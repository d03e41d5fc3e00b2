/*
 * Builds a ScoreBoardView from a BasketMatch through setBasketData, lays it out 1080 pixels wide
 * with unbounded height, and returns its quarters RecyclerView. basket() fixes every other match
 * field and derives each team's result string from the sum of its quarter scores.
 */
package es.braratra.commonresources.views

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.scoreboard.BasketMatch
import app.scoreboard.PeriodMatch
import es.eltavia.prisacom.`as`.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A basketball scoreboard: the quarters' table under the result, one row per team. */
@RunWith(RobolectricTestRunner::class)
class ScoreBoardViewTest {

    /**
     * The result strings are sums: 20+18+25 gives "63" for local, and 22+15+19 gives "56" for
     * visitor.
     */
    private fun basket(local: List<Int>, visitor: List<Int>) = BasketMatch(
        ScoreBoardView.MatchState.THIRD_QUARTER, ScoreBoardView.MatchPeriod.THIRD_PERIOD, "20:30", "CET", null, "",
        "Liga", "05:12", "l1", "v1", "${local.sum()}", "${visitor.sum()}", "", "", "Local Basket", "Visitor Basket",
        "LOC", "VIS", local.map { PeriodMatch(result = it) }, visitor.map { PeriodMatch(result = it) })

    private fun shown(match: BasketMatch): RecyclerView {
        val board = ScoreBoardView(RuntimeEnvironment.getApplication())
        board.setBasketData(match, false)
        // An unspecified height lets the board take what it needs, and the next line lays it out
        // at that measured height.
        board.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        board.layout(0, 0, 1080, board.measuredHeight)
        return board.findViewById(R.id.scoreboard_periods)
    }

    /**
     * Reads the text of view id in child row; it throws if that row or view is missing.
     */
    private fun RecyclerView.cell(row: Int, id: Int) = getChildAt(row).findViewById<TextView>(id).text.toString()

    @Test
    fun eachTeamShowsItsQuartersAndTotal() {
        val periods = shown(basket(listOf(20, 18, 25), listOf(22, 15, 19)))
        assertEquals(View.VISIBLE, periods.visibility)
        // There are three children for two teams; rows 1 and 2 hold the local and visitor teams.
        assertEquals(3, periods.childCount)
        assertEquals("LOC", periods.cell(1, R.id.tvTeam))
        assertEquals("18", periods.cell(1, R.id.tvSecondQuarter))
        assertEquals("63", periods.cell(1, R.id.tvTotal))
        assertEquals("VIS", periods.cell(2, R.id.tvTeam))
        assertEquals("22", periods.cell(2, R.id.tvFirstQuarter))
        assertEquals("56", periods.cell(2, R.id.tvTotal))
    }

    @Test
    fun noQuarterPlayedShowsNoTable() {
        // With no quarters for either team, the table is hidden.
        assertEquals(View.GONE, shown(basket(emptyList(), emptyList())).visibility)
    }
}
