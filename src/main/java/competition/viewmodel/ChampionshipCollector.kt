/*
 * Turns each championship result from the flow into the competition screen's data: a Left is
 * dropped and a Right becomes a name plus a list of buttons. A calendar button is added only when
 * match links exist, and a classification button only when classification links exist; each one
 * calls the view model's navigator when clicked. The result is then either posted straight to
 * competitionLiveData or handed to the view model's getCompetition, whose collector posts it
 * later.
 */
package competition.viewmodel

import androidx.lifecycle.viewModelScope
import championship.model.Championship
import competition.ui.CompetitionButtonItem
import app.competition.CompetitionData
import es.braratra.comments.R
import either.Either
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import util.wrapper.ValueWrapper

internal class ChampionshipCollector(
    private val viewModel: CompetitionViewModel
) : FlowCollector<Either<ValueWrapper, Championship>> {

    /**
     * Runs once for each emitted item, so a flow that emits several Rights builds and posts a new
     * button list each time.
     */
    override suspend fun emit(value: Either<ValueWrapper, Championship>) {
        when (value) {
            is Either.Left -> {
                // errors are ignored
            }
            is Either.Right -> {
                val championshipData = value.r
                val name = championshipData.name
                val buttons = arrayListOf<CompetitionButtonItem>()

                val links = championshipData.links
                if (links.matches.isNotEmpty()) {

                    // The calendar button's click lambda captures this id and calendar from this
                    // emission.
                    val championshipId = championshipData.id
                    val calendar = championshipData.calendar
                    buttons.add(
                        CompetitionButtonItem(
                            R.string.competition_calendar
                        ) {
                            viewModel.competitionNavigator.notifyResult(
                                calendar.matchDay,
                                championshipId,
                                calendar.stageId
                            )
                        }
                    )
                }

                if (links.classifications.isNotEmpty()) {
                    buttons.add(
                        CompetitionButtonItem(
                            R.string.competition_classification
                        ) {
                            viewModel.competitionNavigator.notifyMessage(links.classifications)
                        }
                    )
                }

                // The same mutable buttons list is passed on, and the competition fetch inserts
                // its news button at index 0 of it before posting.
                val competitionData = CompetitionData(
                    name, buttons
                )
                val competitionLink = links.competition
                // With a competition link, posting waits for that fetch; a Left from it posts
                // competitionData without the news button.
                if (competitionLink.isNotEmpty()) {
                    // This starts a separate coroutine on IO, so emit returns without waiting for
                    // the competition fetch.
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        viewModel.getCompetition(
                            competitionLink, competitionData
                        )
                    }
                } else {
                    // postValue is used because collection runs on an IO coroutine started by
                    // getChampionship.
                    viewModel.competitionLiveData.postValue(competitionData)
                }
            }

        }
    }

}
