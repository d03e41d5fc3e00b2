/*
 * Pairs a stage's groups with its count of matchdays.
 */
package calendar.model

data class CalendarStageViewEntity(
    val groups: List<GroupViewEntity>,
    val matchdays: Int
)
