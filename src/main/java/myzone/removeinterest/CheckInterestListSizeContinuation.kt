package myzone.removeinterest

import es.braratra.myzone.ui.configuration.removeInterest.MyZoneRemoveInterestViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull

// Corrutina de checkInterestListSize: guarda en el ViewModel el tamaño de la lista de intereses
internal class CheckInterestListSizeContinuation(
    private val viewModel: MyZoneRemoveInterestViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Each list the flow emits overwrites pendingCount (the user's interests; the flow holds null
        // until the edition is first read), and this call suspends for as long as the flow keeps emitting.
        viewModel.myZoneRepository.getStateFlow().filterNotNull().collect(SizeCollector(viewModel))
    }
}
