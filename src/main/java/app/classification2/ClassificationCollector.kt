/*
 * Turns classification results into view entities and drives the follow-up lookups that complete
 * them. On a successful result it maps each group and its teams into mutable view entities. When
 * there are several groups, it parses the championship and stage from the request URL and collects
 * group names into those entities. Finally it hands the raw results and the entities to the view
 * model, which fills in team details and publishes the list.
 */
package app.classification2

import calendar.CalendarMatchesParams
import championship.model.CalendarStage
import championship.model.Classification
import classification2.ClassificationTeamViewEntity
import classification2.ClassificationViewEntity
import either.Either
import kotlinx.coroutines.flow.FlowCollector
import util.wrapper.ValueWrapper

internal class ClassificationCollector(
    val viewModel: ClassificationViewModel,
    private val url: String
) :
    FlowCollector<Either<ValueWrapper, List<Classification>>> {
    override suspend fun emit(value: Either<ValueWrapper, List<Classification>>) {
        handleResult(value)
    }

    private suspend fun handleResult(result: Either<ValueWrapper, List<Classification>>) {
        when (result) {
            is Either.Left -> {

            }
            is Either.Right -> {

                val viewData = result.r.map { groupResult ->
                    ClassificationViewEntity(
                        group = groupResult.group,
                        teams = groupResult.teams.map {
                            ClassificationTeamViewEntity(
                                team = it.team,
                                position = it.position,
                                changePosition = it.changePosition,
                                played = it.played,
                                lost = it.lost,
                                won = it.won,
                                drawn = it.drawn,
                                points = it.points,
                                goalsFor = it.goalsFor,
                                goalsAgainst = it.goalsAgainst,
                            )
                        }
                    )
                }

                // Group names are only looked up when the result holds more than one group, so a
                // single group skips the stage lookup entirely.
                if (viewData.size > 1) {
                    // The path segment after "championships" and "stages" identifies the stage
                    val pieces: List<String> = url.split("/")
                    val index = pieces.indexOf("championships")
                    // The bound check keeps index + 1 inside the list. For
                    // "a/championships/x/stages/y" the pieces are a, championships, x, stages, y,
                    // giving x and y. A URL that ends in "championships" or lacks that segment
                    // yields an empty name.
                    val championshipName = if (index >= 0 && index + 1 <= pieces.lastIndex) {
                        pieces[index + 1]
                    } else {
                        ""
                    }
                    val index2 = pieces.indexOf("stages")

                    val stageName = if (index2 >= 0 && index2 + 1 <= pieces.lastIndex) {
                        pieces[index2 + 1]
                    } else {
                        ""
                    }
                    val params = CalendarMatchesParams(championshipName, stageName, 0)
                    @Suppress("UNCHECKED_CAST")
                    (viewModel.getGroupNamesUseCase.run(params) as kotlinx.coroutines.flow.Flow<Either<ValueWrapper, CalendarStage>>)
                        .collect(TeamNamesCollector(viewData))
                }
                // Receives result.r and viewData in the same order, so indexes match.
                viewModel.getTeamsDetails(result.r, viewData)

            }
        }
    }
}
