/*
 * Turns the MyZone configuration DTO into the app's model: each item becomes one
 * MyZoneConfigurationItem, with its type resolved and its alerts split by kind.
 */
package common

import app.model5.ListUpdate
import app.model5.MyZoneConfigurationItem
import app.model5.EventTag
import app.model5.Priorities
import es.braratra.myzone.data.remote.models.MyZoneAlertsDto
import es.braratra.myzone.data.remote.models.MyZoneConfigurationDto

/** The configuration as the app keeps it: its items by type. */
class MyZoneConfigModel(val myZoneTypes: List<MyZoneConfigurationItem>)

/**
 * Item order is kept. News alerts become AlertGroups of (priority, tags) pairs, and sports alerts
 * become EventGroups of (code, tag) pairs. Alerts of any other kind are dropped by the two
 * filters.
 */
fun MyZoneConfigurationDto.toMyZoneConfigModel() = MyZoneConfigModel(items.map { item ->
    MyZoneConfigurationItem(
        item.key, item.name, item.alias, item.normalizedName, item.rss,
        com.google.gson.internal.InternalHelpers.findConfigurationType(item.type), item.id, item.sportId, item.image,
        item.alerts.filterIsInstance<MyZoneAlertsDto.MyZoneAlertNewsDto>()
            .map { news -> ListUpdate.AlertGroup(news.priorities.map { Priorities(it.priority, it.tags) }) },
        item.alerts.filterIsInstance<MyZoneAlertsDto.MyZoneAlertSportsDto>()
            .map { sports -> ListUpdate.EventGroup(sports.events.map { EventTag(it.code, it.tag) }) }
    )
})
