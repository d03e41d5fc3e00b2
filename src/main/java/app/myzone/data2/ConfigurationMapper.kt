/*
 * Converts a stored Room configuration row into the domain MyZoneConfigurationItem. Scalar fields
 * are copied unchanged, the type string is resolved through InternalHelpers.findConfigurationType,
 * and the two nested section lists are rebuilt in the same order and count: each priorities
 * section becomes an AlertGroup and each events section an EventGroup.
 */
package app.myzone.data2

import app.model5.EventTag
import app.model5.ListUpdate
import app.model5.MyZoneConfigurationItem
import app.model5.Priorities

import com.google.gson.internal.InternalHelpers

object ConfigurationMapper {

    @JvmStatic
    fun toDomain(item: MyZoneConfigurationItemDbo): MyZoneConfigurationItem {
        return MyZoneConfigurationItem(
            key = item.key,
            name = item.name,
            alias = item.alias,
            normalizedName = item.normalizedName,
            rss = item.rss,
            type = InternalHelpers.findConfigurationType(item.type),
            id = item.id,
            sportId = item.sportId,
            image = item.image,
            alertsNews = item.alertsNews.map {
                // Each PrioritiesDbo becomes a Priorities with the same priority and tag list; an
                // empty section gives an AlertGroup with no priorities.
                ListUpdate.AlertGroup(priorities = it.priorities.map { priorities ->
                    Priorities(
                        priority = priorities.priority,
                        tags = priorities.tags
                    )
                })
            },
            alertsSports = item.alertsSport.map {
                // Each EventDbo maps to an EventTag with the same code and tag.
                ListUpdate.EventGroup(events = it.events.map { event ->
                    EventTag(
                        code = event.code,
                        tag = event.tag
                    )
                })
            },
        )
    }

}
