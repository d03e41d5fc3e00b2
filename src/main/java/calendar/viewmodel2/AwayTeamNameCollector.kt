/*
 * On a successful team lookup, copies the team's publicId into awayTeamPublicId of the LiveState
 * at index. A Left result changes nothing.
 */
package calendar.viewmodel2

import app.model7.Team2
import calendar.model.LiveState
import either.Either
import kotlinx.coroutines.flow.FlowCollector
import util.wrapper.ValueWrapper

class AwayTeamNameCollector(
    private val matches: List<LiveState>,
    private val index: Int
) : FlowCollector<Either<ValueWrapper, Team2>> {
    override suspend fun emit(value: Either<ValueWrapper, Team2>) {
        if (value is Either.Right) {
            val team = value.r
            // getOrNull skips the write when index is outside the list, so it never throws.
            matches.getOrNull(index)
                ?.let {
                    it.awayTeamPublicId = team.publicId
                }
        }
    }
}
