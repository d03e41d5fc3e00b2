/*
 * Loads one player for the detail screen. load suspends until the player flow, and the team flows
 * collected inside it, complete.
 */
package app.player.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class PlayerDetailLoader(
    private val viewModel: PlayerDetailViewModel,
    private val playerId: String
) {
    suspend fun load() {
        @Suppress("UNCHECKED_CAST")
        viewModel.getPlayerUseCase.createRequest(playerId)
            .collect(DetailResultCollector(viewModel) as FlowCollector<Any?>)
    }
}
