package app.model5

/**
 * The alert groups of a configuration item: news priorities with their tags, or match events.
 */
sealed class ListUpdate {
    data class AlertGroup(val priorities: List<Priorities>) : ListUpdate()
    data class EventGroup(val events: List<EventTag>) : ListUpdate()
}
