/*
 * Immutable holder pairing an optional literal and percent with two nullable PlayerStatsBusiness
 * entries, local and away.
 */
package app.les.model

data class LeaderBusiness(
    val literal: String?,
    val local: PlayerStatsBusiness?,
    val away: PlayerStatsBusiness?,
    val percent: Double?
)
