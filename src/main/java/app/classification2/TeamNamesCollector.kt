/*
 * Writes a group name into each classification entity from a successful calendar stage result,
 * matching the entity's group to a stage group id.
 */
package app.classification2

import championship.model.CalendarStage
import classification2.ClassificationViewEntity
import either.Either
import kotlinx.coroutines.flow.FlowCollector
import util.wrapper.ValueWrapper

class TeamNamesCollector(private val teams: List<ClassificationViewEntity>):
    FlowCollector<Either<ValueWrapper, CalendarStage>> {
    override suspend fun emit(value: Either<ValueWrapper, CalendarStage>) {
        when (value) {
            is Either.Left -> {

            }
            is Either.Right -> {
                val groups = value.r.groups
                teams.forEach {
                    // find takes the first group with a matching id, and an entity with no match
                    // gets an empty name.
                    val groupName = groups.find { group -> group.id == it.group }?.name ?: ""
                    it.groupName = groupName
                }

            }
        }
    }

}
