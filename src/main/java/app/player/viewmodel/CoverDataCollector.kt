/*
 * Maps each team result for the cover screen onto PlayerViewModel's LiveData. A failure sets
 * teamLoading to true, and a success stores the team in teamInfo. Either way, loading is cleared.
 */
package app.player.viewmodel

import app.model7.Team
import either.Either
import kotlinx.coroutines.flow.FlowCollector
import util.wrapper.ValueWrapper

class CoverDataCollector(private val viewModel: PlayerViewModel) :
    FlowCollector<Either<ValueWrapper, Team>> {

    override suspend fun emit(either: Either<ValueWrapper, Team>) {
        when (either) {
            is Either.Left -> {
                viewModel.teamLoading.postValue(true)
                viewModel.loading.postValue(false)
            }
            is Either.Right -> {
                viewModel.teamInfo.postValue(either.value)
                viewModel.loading.postValue(false)
            }
        }
    }
}
