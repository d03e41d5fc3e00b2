package calendar

/**
 * Bundles a championship id, a stage id and a match-day number into one value with data-class
 * equality.
 */
data class CalendarMatchesParams(
    val championshipId: String,
    val stageId: String,
    val matchDay: Int
)
