/*
 * Pairs a list of groups with an integer matchday count; equality compares both fields.
 */
package championship.model

data class CalendarStage(
    val groups: List<Group>,
    val matchdays: Int
)
