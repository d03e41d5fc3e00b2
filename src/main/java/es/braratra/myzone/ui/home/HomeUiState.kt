package es.braratra.myzone.ui.home

/**
 * UI state model for the MyZone home/analytics screen.
 */
sealed class HomeUiState {
    /** Initial loading state */
    object Loading : HomeUiState()

    /**
     * Content state with both all interests and active ones.
     *
     * @property data Labels of all user interests
     * @property dataActive Labels of the active interests only
     */
    data class Render(
        val data: List<String>,
        val dataActive: List<String>
    ) : HomeUiState()

    /** Empty state */
    object Empty : HomeUiState()
}
