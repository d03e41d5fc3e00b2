package app.results.model

/**
 * The row kind of a results list item, [value] being its Result.viewType (and the list's view
 * type). The event kinds come first, in the order of content.ContentTypes.Sport: the results
 * observer finds a tapped row's sport by this ordinal.
 */
enum class ContentTypes(val value: Int) {
    FOOTBALL_EVENT(2),
    TENNIS_EVENT(4),
    BASKETBALL_EVENT(6),
    MOTOR_EVENT(8),
    CYCLING_EVENT(11),
    FOOTBALL_COMPETITION(1),
    TENNIS_COMPETITION(3),
    BASKETBALL_COMPETITION(5),
    MOTOR_COMPETITION(7),
    MOTOR_CLASSIFICATION(9),
    CYCLING_COMPETITION(10),
    CYCLING_CLASSIFICATION(12),
    CYCLING_LIVE_RACE(13),
    EMPTY(0)
}

/** The row kind of this result, by its viewType. */
val Result.type: ContentTypes
    get() = ContentTypes.values().firstOrNull { it.value == viewType } ?: ContentTypes.EMPTY
