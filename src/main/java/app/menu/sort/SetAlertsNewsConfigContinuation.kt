/*
 * Collects the tags of the stored interest's low-priority alert feeds into the view model's
 * pendingItems. Then, when a service entry exists for the interest key, it applies them by that
 * entry's importance and clears the list. With alerting on, Low applies every tag via ColorUtils,
 * High handles only the first N10 and first N01 tags, and any other label updates every tag via
 * ListUtils. With alerting off, every tag goes through an editor built from the channel. Without a
 * service entry, the collected tags stay in pendingItems.
 */
package app.menu.sort

import app.alerts.ui.ColorUtils
import app.alerts.ui.ListUtils
import app.model5.FeedItem
import app.model5.Interest
import app.model5.MyZoneConfigurationItem
import app.util.toRequestModel
import com.urbanairship.UAirship
import es.braratra.myzone.ui.home.MyZoneAnalyticsViewModel
import timber.log.Timber
import yc.d
import yc.z_2

suspend fun MyZoneAnalyticsViewModel.setAlertsNewsConfigUser(interest: Interest) {
    val repository = myZoneRepository
    val serviceData = repository.getInterestServiceByKey(interest.key)

    // A stored value of another type throws ClassCastException here; null skips the tag gathering.
    val currentInterest = repository.getInterest(interest.key) as MyZoneConfigurationItem?

    currentInterest?.alertsNews?.forEach {
        it.priorities.forEach { feed ->
            if(feed.priority == "low") {
                pendingItems.addAll(feed.toRequestModel().tags)
                Timber.d("TAGS DEL INTERÉS ${feed.toRequestModel().tags}")
            }
        }
    }

    val prioridad = ((serviceData?.alerts?.second) as FeedItem.AlertSettingsDetail?)?.importance?.label
    Timber.d("PRIORIDAD INTERÉS $prioridad")

    if (serviceData != null) {
        val settings = (serviceData.alerts.second as FeedItem.AlertSettingsDetail).importance
        // tags is the same collection as pendingItems, so clearing it at the end empties the view
        // model's list.
        val tags = pendingItems

        if (settings.alerting) {
            when (settings.label) {
                "Low" -> {
                    tags.forEach { itemToRemove ->
                        val channel = UAirship.f().g
                        ColorUtils.applyTag(
                            channel,
                            channel,
                            itemToRemove
                        )
                    }
                }
                "High" -> {
                    // Always true here, since the outer branch already checked alerting.
                    if (settings.alerting) {
                        // Missing tags fall back to an empty tag
                        val item = tags.firstOrNull() { it.contains("N10", false) } ?: ""
                        val channel = UAirship.f().g
                        val editor: z_2 = d(channel)
                        editor.c(item)
                        editor.b()
                        // Matching is case-sensitive. With tags ["A-N10", "B-N01", "C-N10"], the
                        // N10 lookup takes A-N10, this takes B-N01, and C-N10 goes unused.
                        val otherItem = tags.firstOrNull() { it.contains("N01", false) } ?: ""
                        val otherChannel = UAirship.f().g
                        ColorUtils.applyTag(
                            otherChannel,
                            otherChannel,
                            otherItem
                        )
                    }
                }
                else -> {
                    tags.forEach { itemToRemove ->
                        val channel = UAirship.f().g
                        ListUtils.updateTag(
                            channel,
                            channel,
                            itemToRemove
                        )
                    }
                }
            }
        } else {
            Timber.d("SERVICIO $serviceData")
            tags.forEach { itemToRemove ->
                val channel = UAirship.f().g
                val editor: z_2 = d(channel)
                editor.c(itemToRemove)
                editor.b()
                Timber.d("TAGS del servicio $serviceData: $itemToRemove")
            }
        }

        tags.clear()
    }
}
