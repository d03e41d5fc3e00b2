/*
 * Converts a ListUpdate into an AlertsResult by its subtype: an alert group maps each priority
 * through toRequestModel, and an event group copies each tag and code into an EventVo.
 */
package app.results

import app.util.toRequestModel
import app.model5.EventTag
import app.model5.ListUpdate
import app.model5.Priorities

fun ListUpdate.toAlerts(): AlertsResult = when (this) {
    is ListUpdate.AlertGroup -> {
        val list: List<Priorities> = this.priorities
        AlertsResult.NewsAlertsResult(items = list.map { it.toRequestModel() })
    }
    is ListUpdate.EventGroup -> {
        val list: List<EventTag> = this.events
        val items = list.map { tag ->
            EventVo(
                tag = tag.tag,
                code = tag.code
            )
        }
        AlertsResult.SportsAlertsResult(items)
    }
}
