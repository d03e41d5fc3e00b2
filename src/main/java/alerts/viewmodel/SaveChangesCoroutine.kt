/*
 * Writes interestService back through the repository and posts Hidden on success or a ServiceError
 * on failure; interestService must already have been set by the view model's init.
 */
package alerts.viewmodel

import androidx.lifecycle.viewModelScope
import app.render.ScoreRenderState
import app.util2.Result
import kotlinx.coroutines.launch

fun AlertsMatchesViewModel.saveChanges() {
    viewModelScope.launch {
        when (repository.replaceService(interestService)) {
            is Result.Success -> uiState.value = ScoreRenderState.Hidden
            is Result.Failure -> uiState.value = ScoreRenderState.ErrorState.ServiceError()
        }
    }
}
