/*
 * Immutable lineup record whose id, name and logo are required, while coach, the three system
 * fields and both PlayerBusiness lists may be null.
 */
package app.les.model

data class LineupBusiness(
    val id: Int,
    val name: String,
    val logo: String,
    val coach: String?,
    val systemId: String?,
    val system: String?,
    val systemShort: String?,
    val starting: List<PlayerBusiness>?,
    val substitutes: List<PlayerBusiness>?
)
