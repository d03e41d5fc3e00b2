package app.player.viewmodel

class PlayerDetailLoader(
    private val viewModel: PlayerDetailViewModel,
    private val playerId: String
) {
    /**
     * Suspends until the player flow and the team flows collected inside it finish.
     */
    suspend fun load() {
        viewModel.getPlayerUseCase.createRequest(playerId)
            .collect(DetailResultCollector(viewModel))
    }
}
