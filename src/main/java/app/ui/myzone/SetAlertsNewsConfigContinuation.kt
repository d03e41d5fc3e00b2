package app.ui.myzone

import app.alerts.ui.ColorUtils
import app.alerts.ui.ListUtils
import app.mapper.toTags
import app.model5.FeedItem
import com.urbanairship.UAirship
import es.braratra.myzone.ui.MyZoneViewModel

/**
 * pendingInterests is not cleared here, so tags gathered from earlier sections and interests are
 * added or removed again on later passes.
 */
suspend fun MyZoneViewModel.setAlertsNewsConfigUser() {
	interests.forEach { i ->
		val config = repository.getService(i.key)
		val extra = repository.getInterest(i.key)

		extra?.alertsNews?.forEach { section ->
			section.priorities.forEach { priority ->
				if (priority.priority == "low") {
					// Low priority tags become pending interests
					pendingInterests.addAll(priority.toTags().second)
				}

				// importance comes from the service, not the priority, so every priority of an
				// interest takes the same branch.
				val importance = (config?.alerts?.second as FeedItem.AlertSettingsDetail?)?.importance
				// Not alerting wins over the label: it removes all pending tags.
				if (importance != null && !importance.alerting) {
					pendingInterests.forEach { pendingInterest ->
						// Remove every pending interest tag
						val channel = UAirship.f().g
						ListUtils.removeTag(channel, channel, pendingInterest)
					}
				} else if (importance?.label == "Low") {
					pendingInterests.forEach { pendingInterest ->
						// Add every pending interest tag
						val channel = UAirship.f().g
						ColorUtils.addTag(channel, channel, pendingInterest)
					}
				} else if (importance != null && importance.label == "High" && importance.alerting) {
					// Remove the first "N10" tag and add the first "N01" tag
					val firstThandler = pendingInterests.first { priority -> priority.startsWith("N10") }
					val firstChannel = UAirship.f().g
					ListUtils.removeTag(firstChannel, firstChannel, firstThandler)
					val lastHandler = pendingInterests.first { priority -> priority.startsWith("N01") }
					val lastChannel = UAirship.f().g
					ColorUtils.addTag(lastChannel, lastChannel, lastHandler)
				} else {
					// A null importance, from a missing config or settings, also ends here and
					// removes every pending tag.
					pendingInterests.forEach { pendingInterest ->
						// Remove every pending interest tag
						val channel = UAirship.f().g
						ListUtils.removeTag(channel, channel, pendingInterest)
					}
				}
			}
		}
	}
}
