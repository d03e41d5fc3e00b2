/*
 * Immutable standings row where only id is non-null; pos and the counters pts through gc are
 * nullable Ints, while posDiff is a nullable String.
 */
package app.les.model

data class RankingTeamBusiness(
    val id: Int,
    val url: String?,
    val tag: String?,
    val abbrev: String?,
    val name: String?,
    val nameNormalized: String?,
    val logo: String?,
    val pos: Int?,
    val posDiff: String?,
    val pts: Int?,
    val pj: Int?,
    val pg: Int?,
    val pp: Int?,
    val pe: Int?,
    val gf: Int?,
    val gc: Int?
)
