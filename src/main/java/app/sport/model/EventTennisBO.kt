/*
 * Holds one tennis event with local and visitor players; every property is nullable and has no
 * default.
 */
package app.sport.model

data class EventTennisBO(
    val local: TennisPlayer?,
    val visitor: TennisPlayer?,
    val id: String?,
    val legacyID: String?,
    val date: Long?,
    val location: Location?,
    val state: String?,
    val stage: Stage?,
    val links: List<Link>?,
    val tvs: List<Tv2>?
)
