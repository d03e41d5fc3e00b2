/*
 * Gathers the tags of an interest's low-priority news alerts into the view model's shared
 * selectedItems list. It then edits the Airship channel tags according to the alert importance of
 * the matching service. The repository is read from the view model on each call, and selectedItems
 * is emptied at the end.
 */
package app.splash

import app.alerts.ui.ColorUtils
import app.alerts.ui.ListUtils
import app.util.toRequestModel
import app.model5.Interest
import app.model5.ServiceData
import com.urbanairship.UAirship
import es.braratra.myzone.ui.splash.MyZoneSplashViewModel
import timber.log.Timber

class SetAlertsNewsConfigUserCoroutine(
    private val viewModel: MyZoneSplashViewModel,
    private val request: Interest
) {
    private val interestApiKey = request.key
    private var service: ServiceData? = null

    suspend fun invoke() {
        val repository = viewModel.repository
        // Kept in a field; if no service matches the key, the tag changes below are skipped.
        service = repository.getInterestServiceByKey(interestApiKey)
        val interest = repository.getInterest(interestApiKey)
        interest?.alertsNews?.forEach { priorities ->
            priorities.priorities.forEach { priority ->
                if(priority.priority == "low"){
                    viewModel.selectedItems.addAll(priority.toRequestModel().tags)
                    Timber.d("TAGS DEL INTERÉS ${priority.toRequestModel().tags}")
                }
            }

        }
        Timber.d("PRIORIDAD INTERÉS ${service?.alerts?.second?.importance?.label}")
        service?.let {
            val importance = it.alerts.second.importance
            val tags = viewModel.selectedItems
            // Branches are tried in order. A non-alerting service has every collected tag removed,
            // and a "Low" label passes each tag to ColorUtils.updateTag. A "High" label touches
            // only the first tags containing "N10" and "N01", and any other label uses
            // ListUtils.updateTag.
            when{
                !importance.alerting ->{
                    Timber.d("SERVICIO $it")
                    tags.forEach { tag ->
                        val id =  UAirship.shared().channel
                        id.editTags().removeTag(tag).apply()
                        Timber.d("TAGS del servicio $it: $tag")
                    }
                }

                importance.label == "Low" -> {
                    tags.forEach { tag ->
                        val channel = UAirship.shared().channel
                        ColorUtils.updateTag(channel, channel, tag)
                    }
                }
                // Alerting is always true here, since the first branch catches non-alerting
                // services.
                importance.label == "High" && it.alerts.second.importance.alerting -> {
                    val channelN10 = tags.firstOrNull { it.contains("N10")} ?: ""
                    UAirship.shared().channel.editTags().removeTag(channelN10).apply()
                    val channelN01 = tags.firstOrNull { it.contains("N01")} ?: ""
                    val channel = UAirship.shared().channel
                    ColorUtils.updateTag(channel, channel, channelN01)
                }

                else -> {
                    tags.forEach { tag ->
                        val channel = UAirship.shared().channel
                        ListUtils.updateTag(channel, channel, tag)
                    }
                }
            }
        }
        // Cleared whether or not a service was found, so the collected tags do not carry over
        // into the next call.
        viewModel.selectedItems.clear()


    }

}
