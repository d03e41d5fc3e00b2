/*
 * Handles the player result on the detail screen. A failure sets teamLoading and clears loading. A
 * success posts the player's entity, then loads its two teams one after the other, filling
 * teamInfo and teamDetails through their own collectors.
 */
package app.player.viewmodel

import app.model7.Player
import app.model7.Team
import com.google.gson.internal.c
import either.Either
import kotlinx.coroutines.flow.FlowCollector
import util.wrapper.ValueWrapper

class DetailResultCollector(private val viewModel: PlayerDetailViewModel) :
    FlowCollector<Either<ValueWrapper, Player>> {

    override suspend fun emit(either: Either<ValueWrapper, Player>) {
        handleResult(either)
    }

    private suspend fun handleResult(either: Either<ValueWrapper, Player>) {
        when (either) {
            is Either.Left -> {
                viewModel.teamLoading.postValue(true)
                viewModel.loading.postValue(false)
            }
            is Either.Right -> {
                val player = either.value
                // Converts the loaded player into its view entity
                viewModel.playerState.postValue(c.toPlayerViewModel(player))
                // collect suspends until this team flow ends, so the request for nationalTeamId
                // starts only afterwards.
                viewModel.getTeamUseCase.createRequest(player.teamId)
                    .collect(DetailStateCollector(viewModel))
                if (player.nationalTeamId.isNotEmpty()) {
                    viewModel.getTeamUseCase.createRequest(player.nationalTeamId)
                        .collect(ResultStateCollector(viewModel))
                } else {
                    // With no national team id, a team of five empty strings still gives
                    // teamDetails a value, which publishIfReady needs before it publishes.
                    val noTeam = Team("", "", "", "", "")
                    viewModel.teamDetails.postValue(noTeam)
                }
            }
        }
    }
}
