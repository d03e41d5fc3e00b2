/*
 * Saves the view model's edited interest and service through the repository, then sets Dismiss on
 * success or ServiceError on failure.
 */
package es.braratra.myzone.ui.configuration.advancedconfig

import app.util2.Result

class SaveChangesCoroutine(private val viewModel: AdvancedConfigViewModel) {

    suspend operator fun invoke() {

        val saveResult = viewModel.repository.replaceInterest(viewModel.interest, viewModel.interestService)

        when (saveResult) {
            is Result.Success -> {
                // LiveData.setValue needs the main thread, so the caller must resume there.
                viewModel.state.value = ViewState.Dismiss
            }
            is Result.Failure -> {
                viewModel.state.value = ViewState.ErrorState.ServiceError()
            }
        }
    }
}
