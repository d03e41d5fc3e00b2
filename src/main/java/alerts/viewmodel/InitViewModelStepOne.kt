/*
 * Clears stored preferences through the repository: success leaves the state untouched, while
 * failure posts a ServiceError to the screen.
 */
package alerts.viewmodel

import app.render.LiveRenderState
import app.util2.Result

class InitViewModelStepOne(private val viewModel: AlertsViewModel){
    suspend operator fun invoke(){
        when (viewModel.repository.clearPreferences()){
            is Result.Success -> {

            }
            is Result.Failure -> {
                viewModel.uiState.postValue(LiveRenderState.ErrorState.ServiceError())
            }
        }
    }
}
