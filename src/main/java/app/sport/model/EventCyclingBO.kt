/*
 * Holds one cycling event as an immutable data class; every property is nullable with no default,
 * so callers must pass each one and null-check before use.
 */
package app.sport.model

data class EventCyclingBO(
    val classification: List<Classification>?,
    val date: Long?,
    val id: String?,
    val legacyId: String?,
    val links: List<Link>?,
    val location: Location?,
    val meters: Meters?,
    val raceSituation: List<RaceSituation>?,
    val route: RouteBO?,
    val stage: Stage?,
    val state: String?,
    val tvs: List<Tv2>?
)
