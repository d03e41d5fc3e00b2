package app.render

import app.results.InterestDetail

/**
 * States for rendering a list of interest details, plus empty, hidden, and a service error whose
 * reason defaults to "".
 */
sealed class ScoreRenderState {

    data class Render(
        val data : List<InterestDetail>
    ) : ScoreRenderState()

    object Empty : ScoreRenderState()

    object Hidden: ScoreRenderState()

    sealed class ErrorState: ScoreRenderState() {
        data class ServiceError(
            val reason: String = ""
        ): ErrorState()
    }
}
