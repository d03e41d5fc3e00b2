/*
 * Groups a championship's id and name with its calendar record and its links record.
 */
package championship.model

data class Championship(
    val id: String,
    val name: String,
    val calendar: ChampionshipCalendar,
    val links: ChampionshipLinks
)
