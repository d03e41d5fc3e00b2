/*
 * Stores the size of each emitted list in pendingCount, so the latest emission wins.
 */
package myzone.removeinterest

import es.braratra.myzone.ui.configuration.removeInterest.MyZoneRemoveInterestViewModel
import kotlinx.coroutines.flow.FlowCollector

class SizeCollector<T>(
    private val viewModel: MyZoneRemoveInterestViewModel
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // A value that is not a List throws ClassCastException.
        val size = (value as List<*>).size
        viewModel.pendingCount = size
    }
}
