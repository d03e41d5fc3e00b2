/*
 * Holds one football event with local and visitor teams; every property is nullable, so consumers
 * must null-check before use.
 */
package app.sport.model

data class EventFootballBO(
    val local: FootballTeamBo?,
    val visitor: FootballTeamBo?,
    val moment: Moment2?,
    val id: String?,
    val legacyID: String?,
    val date: Long?,
    val location: Location?,
    val state: String?,
    val stage: Stage?,
    val links: List<Link>?,
    val tvs: List<Tv2>?,
)
