/*
 * Holds a stage id string and an integer matchday as one value type.
 */
package championship.model

data class ChampionshipCalendar(
    val stageId: String,
    val matchDay: Int
)
