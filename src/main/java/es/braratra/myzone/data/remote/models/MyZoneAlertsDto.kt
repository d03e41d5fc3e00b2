package es.braratra.myzone.data.remote.models

/**
 * The alert groups of a my-zone configuration item; the JSON field "name" ("news" or "sports")
 * picks the subtype: news priorities with their push tags, or match events with theirs.
 */
sealed class MyZoneAlertsDto {
    data class MyZoneAlertNewsDto(val priorities: List<MyZonePriorityDto>) : MyZoneAlertsDto()
    data class MyZoneAlertSportsDto(val events: List<MyZoneEventDto>) : MyZoneAlertsDto()
}

data class MyZonePriorityDto(val priority: String, val tags: List<String>)

data class MyZoneEventDto(val code: String, val tag: String)
