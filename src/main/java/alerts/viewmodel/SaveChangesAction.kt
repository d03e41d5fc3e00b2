package alerts.viewmodel

import androidx.lifecycle.viewModelScope
import app.render.LiveRenderState
import app.results.InterestDetail
import app.results.MyZoneAdvancedConfig
import app.util2.Result
import kotlinx.coroutines.launch

class SaveChangesAction(
    private val viewModel: AlertsViewModel,
    private val change: MyZoneAdvancedConfig
){
    suspend operator fun invoke() {
        val currentState = viewModel.uiState.value
        // Changes are applied only while a list is rendered; its data is posted again after
        // saving.
        if (currentState !is LiveRenderState.Render) return

        // 1. Obtener datos básicos
        // Obtenemos el servicio original
        val service = viewModel.repository.getInterestServiceByKey(change.key)
        val interest = viewModel.repository.getInterestByKey(change.key)

        // 2. Procesar los nuevos valores seleccionados en la UI
        change.detailList.forEach { detail ->
            when (detail) {
                is InterestDetail.Priority -> {
                    // Actualizamos la importancia (High/Low) y si suena (Alerting)
                    service?.alerts?.second?.importance = detail.selected

                    if (detail.selected.alerting){
                        // Tag updates are launched before the null checks and the save, so they
                        // run even if nothing is persisted.
                        viewModel.viewModelScope.launch(viewModel.dispatcherIO){
                            viewModel.getTagsNameNews(change.key, detail.selected)
                        }
                    } else {
                        viewModel.viewModelScope.launch(viewModel.dispatcherIO) {
                            viewModel.getTagsNameNews(change.key, detail.selected)
                        }
                    }

                }
                else -> {}
            }
        }

        // The importance set above is written to the service object only; without both records
        // nothing is saved.
        if (interest == null || service == null) return

        // 3. Persistir cambios
        // Enviamos el interés original y el servicio con los datos actualizados
        when (viewModel.repository.replaceInterest(interest, service)) {
            is Result.Success -> {
                // Si se guarda con éxito, re-emitimos el estado para refrescar la lista visualmente
                viewModel.uiState.postValue(LiveRenderState.Render(currentState.data))
            }
            is Result.Failure -> {
                // The failed save leaves the rendered list replaced by an error state.
                viewModel.uiState.postValue(LiveRenderState.ErrorState.ServiceError())
            }
        }
    }
}
