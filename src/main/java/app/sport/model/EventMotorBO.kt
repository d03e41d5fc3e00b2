/*
 * Holds one motor event, adding type, period, laps, racing and classification to the other event
 * fields; every property may be null.
 */
package app.sport.model

data class EventMotorBO(
    val type: String?,
    val period: String?,
    val laps: Laps?,
    val racing: Racing?,
    val classification: List<Classification>?,
    val id: String?,
    val legacyID: String?,
    val date: Long?,
    val location: Location?,
    val state: String?,
    val stage: Stage?,
    val links: List<Link>?,
    val tvs: List<Tv2>?
)
