package app.ui.myzone

import app.alerts.ui.ColorUtils
import app.model5.FeedItem
import com.urbanairship.UAirship
import es.braratra.myzone.ui.MyZoneViewModel

/** Adds the channel tag of each sports alert whose code matches an event of the interest's service. */
suspend fun MyZoneViewModel.setAlertsMatches() {
	// With no service config or no interest extra, that interest adds nothing.
	interests.forEach { i ->
		val config = repository.getService(i.key)
		val extra = repository.getInterest(i.key)

		extra?.alertsSports?.forEach { section ->
			section.tags.forEach { tag ->
				config?.let { service ->
					(service.alerts?.first as FeedItem.SportsItem?)?.events?.forEach { event ->
						if (tag.code == event.code.name) {
							// addTag runs once per matching event, so a code shared by several
							// events adds the same tag repeatedly.
							val channel = UAirship.f().g
							ColorUtils.addTag(channel, channel, tag.tag)
						}
					}
				}
			}
		}
	}
}
