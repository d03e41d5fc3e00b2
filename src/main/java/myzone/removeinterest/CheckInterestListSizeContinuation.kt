package myzone.removeinterest

import es.braratra.myzone.ui.configuration.removeInterest.MyZoneRemoveInterestViewModel
import kotlinx.coroutines.CoroutineScope

// Corrutina de checkInterestListSize: guarda en el ViewModel el tamaño de la lista de intereses
internal class CheckInterestListSizeContinuation(
    private val viewModel: MyZoneRemoveInterestViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Each list the flow emits overwrites pendingCount, and this call suspends until the flow
        // completes.
        viewModel.repository.getInterests().collect(SizeCollector(viewModel))
    }
}
