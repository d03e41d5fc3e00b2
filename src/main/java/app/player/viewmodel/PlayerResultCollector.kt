/*
 * Handles the player result for the cover screen. A failure sets teamLoading and clears loading. A
 * success records analytics, posts the player's entity, then loads its team through
 * CoverDataCollector.
 */
package app.player.viewmodel

import android.content.Context
import app.model7.Player
import com.google.gson.internal.c
import either.Either
import kotlinx.coroutines.flow.FlowCollector
import util.wrapper.ValueWrapper

class PlayerResultCollector(
    private val viewModel: PlayerViewModel,
    private val context: Context
) : FlowCollector<Either<ValueWrapper, Player>> {

    override suspend fun emit(either: Either<ValueWrapper, Player>) {
        when (either) {
            is Either.Left -> {
                viewModel.teamLoading.postValue(true)
                viewModel.loading.postValue(false)
            }
            is Either.Right -> {
                val player = either.value
                viewModel.playerAnalytics.data.apply {
                    athleteId = player.slug.ifEmpty { "desconocido" }
                }
                // The page is tracked here with this athlete id, before the entity or team is
                // posted.
                viewModel.playerAnalytics.trackAthletePage(context)
                // Converts the loaded player into its view entity
                viewModel.playerState.postValue(c.toPlayerViewModel(player))
                viewModel.getTeamUseCase.createRequest(player.teamId).collect(CoverDataCollector(viewModel))
            }
        }
    }
}
