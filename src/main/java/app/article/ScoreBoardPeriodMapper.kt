/*
 * Converts a basketball period record into a scoreboard period. Four exact period names are
 * matched, and any other text, such as "FIFTH_PERIOD", maps to NONE. The score passes through
 * unchanged.
 */
package app.article

import app.scoreboard.PeriodMatch
import app.sports.model.BasketPeriod2
import es.braratra.commonresources.views.ScoreBoardView.MatchPeriod

internal fun BasketPeriod2.toPeriod(): PeriodMatch {
    val matchPeriod =
        when (this.period) {
            "FIRST_PERIOD" -> MatchPeriod.FIRST_PERIOD
            "SECOND_PERIOD" -> MatchPeriod.SECOND_PERIOD
            "THIRD_PERIOD" -> MatchPeriod.THIRD_PERIOD
            "FOURTH_PERIOD" -> MatchPeriod.FOURTH_PERIOD
            else -> MatchPeriod.NONE
        }
    return PeriodMatch(period1 = matchPeriod, score = score)
}
