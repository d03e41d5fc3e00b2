/*
 * Takes each interests list emitted by the repository flow and stores it on the splash view model.
 * An empty list posts EmptyState. A non-empty list sets the alerts flag, starts one
 * alert-configuration coroutine per interest and then posts LoadedState.
 */
package es.braratra.myzone.ui.splash

import app.splash.SetAlertsNewsConfigUserCoroutine
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.model5.Interest
import timber.log.Timber

class InterestsCollector(val viewModel:MyZoneSplashViewModel):FlowCollector<List<Interest>?>{
    override suspend fun emit(value: List<Interest>?) {
    // The flow holds null until the first read of the edition.
    handleInterests(value ?: return)
    }

    private suspend fun handleInterests(interests: List<Interest>) {
        viewModel.interests = interests

        if (viewModel.interests.isEmpty()) {
            viewModel.state.postValue(MyZoneSplashViewModel.MyZoneSplashState.EmptyState)
            return
        }

        viewModel.sessionData.put(true, "LAST_ALERTS_ENABLED")
        delay(500L)
        Timber.d("LISTA INTERESES ${viewModel.interests}")
        // Each interest gets its own coroutine in viewModelScope, and LoadedState is posted
        // without waiting for them, so alert configuration may still be running when observers
        // react.
        viewModel.interests.forEach { interest ->
            viewModel.viewModelScope.launch {
                SetAlertsNewsConfigUserCoroutine(
                    viewModel, interest
                ).invoke()
            }
        }
        viewModel.state.postValue(MyZoneSplashViewModel.MyZoneSplashState.LoadedState)
    }
}
