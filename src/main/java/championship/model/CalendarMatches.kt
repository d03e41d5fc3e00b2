/*
 * Wraps a list of MatchSummary values in a data class, so two instances are equal when their lists
 * are equal.
 */
package championship.model

data class CalendarMatches(
    val matches: List<MatchSummary>
)
