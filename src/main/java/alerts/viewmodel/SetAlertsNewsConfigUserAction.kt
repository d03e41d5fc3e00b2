/*
 * Appends the tags of each alertsNews priority whose value is exactly "low" to
 * viewModel.pendingItems, where InitViewModelCollector applies and then clears them. The service
 * lookup only feeds the priority log line.
 */
package alerts.viewmodel

import app.model5.Interest
import app.util.toRequestModel
import timber.log.Timber

class SetAlertsNewsConfigUserAction (private val viewModel: AlertsViewModel, private val interest: Interest) {
    suspend operator fun invoke(){
        val service = viewModel.repository.getInterestServiceByKey(interest.key)
        // This shadows the constructor parameter, so the repository's copy is what gets read, and
        // a null result adds no tags.
        val interest = viewModel.repository.getInterest(interest.key)

        interest?.alertsNews?.forEach {
            it.priorities.forEach {
                if(it.priority == "low") {
                    viewModel.pendingItems.addAll(it.toRequestModel().tags)
                    Timber.d("TAGS DEL INTERÉS ${it.toRequestModel().tags}")
                }
            }
        }

        val priority = service?.alerts?.second?.importance?.label
        Timber.d("PRIORIDAD INTERÉS $priority")

    }
}
