/*
 * Loads one player for the cover screen. load suspends until the player flow and the team flow
 * collected within it complete.
 */
package app.player.viewmodel

import android.content.Context
import kotlinx.coroutines.flow.FlowCollector

class PlayerViewModelLoader(
    private val viewModel: PlayerViewModel,
    private val playerId: String,
    private val context: Context
) {
    suspend fun load() {
        @Suppress("UNCHECKED_CAST")
        viewModel.getPlayerUseCase.createRequest(playerId)
            .collect(PlayerResultCollector(viewModel, context) as FlowCollector<Any?>)
    }
}
