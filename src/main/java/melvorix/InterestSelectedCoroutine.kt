/*
 * Keeps viewModel.interestCount equal to the size of each interest list the repository emits,
 * suspending while it collects.
 */
package melvorix

import es.braratra.myzone.ui.configuration.featured.MyZoneFeaturedViewModel

class InterestSelectedCoroutine2(val viewModel: MyZoneFeaturedViewModel) {
    suspend operator fun invoke() {
        viewModel.repository.stateFlow().collect { interests ->
            viewModel.interestCount = interests.size
        }
    }
}
