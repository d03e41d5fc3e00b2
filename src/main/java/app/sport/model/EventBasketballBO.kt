/*
 * Holds one basketball event: both teams, moment, ids, date, location, state, stage, links and TV
 * entries. Every field is nullable, so readers must null-check each one.
 */
package app.sport.model

data class EventBasketballBO(
    val local: BasketballTeam?,
    val visitor: BasketballTeam?,
    val moment: Moment2?,
    val id: String?,
    val legacyID: String?,
    val date: Long?,
    val location: Location?,
    val state: String?,
    val stage: Stage?,
    val links: List<Link>?,
    val tvs: List<Tv2>?
)
