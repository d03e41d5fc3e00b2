/*
 * Immutable pairing of a list of match entries with their calendar type.
 */
package motor

data class CalendarBO(
    val matches: List<CalendarMatchesBO>,
    val type: CalendarType
)
