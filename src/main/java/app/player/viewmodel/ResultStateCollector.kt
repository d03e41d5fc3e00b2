/*
 * Stores the team loaded for the player's nationalTeamId in teamDetails, while a failure sets
 * teamLoading and clears loading. A success leaves loading as it is, for publishIfReady to clear.
 */
package app.player.viewmodel

import app.model7.Team
import either.Either
import kotlinx.coroutines.flow.FlowCollector
import util.wrapper.ValueWrapper

class ResultStateCollector(private val viewModel: PlayerDetailViewModel) : FlowCollector<Either<ValueWrapper, Team>> {
    override suspend fun emit(either: Either<ValueWrapper, Team>) {
        when (either) {
            is Either.Left -> {
                viewModel.teamLoading.postValue(true)
                viewModel.loading.postValue(false)
            }
            is Either.Right -> {
                viewModel.teamDetails.postValue(either.value)
            }
        }
    }
}
