/*
 * Marks the view model as loading, waits for the repository to clear the preferences, then sets a
 * success or error state from the Result it returns. The fragment observing state reacts to each
 * of these states.
 */
package es.braratra.myzone.ui.configuration.removePreferences

import app.util2.Result
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The delete dialog's accept (CommentLoginClickListener kind 4): the edition's preferences are stored empty. */
class DeletePreferencesCoroutine(
        private val viewModel: MyZoneDeletePreferencesViewModel,
        private val completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Loading is set before the suspending call so the progress shows while it runs.
        viewModel.state.value = MyZoneDeletePreferencesViewModel.DeletePreferencesState.LoadingState.instance

        when (viewModel.myZoneRepository.clearPreferences()) {
            is Result.Success -> viewModel.state.value = MyZoneDeletePreferencesViewModel.DeletePreferencesState.SuccessState.instance
            is Result.Failure -> viewModel.state.value = MyZoneDeletePreferencesViewModel.DeletePreferencesState.ErrorState.instance
        }
    }
}
