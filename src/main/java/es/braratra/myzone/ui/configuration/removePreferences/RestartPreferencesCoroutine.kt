/*
 * Calls the repository's initBusiness and reports the result on the view model's LiveData: loading
 * first, then success or error.
 */
package es.braratra.myzone.ui.configuration.removePreferences

import app.util2.Result

class RestartPreferencesCoroutine(
        private val viewModel: MyZoneDeletePreferencesViewModel
) {
    suspend fun execute() {

        // Setting LiveData.value must happen on the main thread, so execute has to run on a
        // main-thread dispatcher.
        viewModel.state.value = MyZoneDeletePreferencesViewModel.DeletePreferencesState.LoadingState.instance

        when (val result = viewModel.myZoneRepository.initBusiness()) {
            is Result.Success -> viewModel.state.value = MyZoneDeletePreferencesViewModel.DeletePreferencesState.SuccessState.instance
            is Result.Failure -> viewModel.state.value = MyZoneDeletePreferencesViewModel.DeletePreferencesState.ErrorState.instance
        }
    }
}
