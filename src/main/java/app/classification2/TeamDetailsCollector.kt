/*
 * Copies a fetched team's emblem, abbreviation and public id into one team entity, chosen by its
 * group and team position, when the request succeeds.
 */
package app.classification2

import app.model7.Team2
import classification2.ClassificationViewEntity
import either.Either
import kotlinx.coroutines.flow.FlowCollector
import util.wrapper.ValueWrapper

class TeamDetailsCollector(
    val groups: List<ClassificationViewEntity>,
    private val groupIndex: Int,
    private val teamIndex: Int
) : FlowCollector<Either<ValueWrapper, Team2>> {
    override suspend fun emit(value: Either<ValueWrapper, Team2>) {
        when (value) {
            is Either.Left -> {

            }
            is Either.Right -> {

                // getOrNull turns an out-of-range group or team index into a silent no-op. The
                // entity in the shared list is changed in place.
                groups.getOrNull(groupIndex)?.teams?.getOrNull(teamIndex)?.emblem =
                    value.r.emblem
                groups.getOrNull(groupIndex)?.teams?.getOrNull(teamIndex)?.teamName =
                    value.r.abbr
                groups.getOrNull(groupIndex)?.teams?.getOrNull(teamIndex)?.publicId =
                    value.r.publicId
            }
        }

    }

}
