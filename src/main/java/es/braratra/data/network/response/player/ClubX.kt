package es.braratra.data.network.response.player

import androidx.annotation.Keep

/**
 * A club of the player: its link, team id and games played there.
 */
@Keep
data class ClubX(
    @Keep
    val href: String?,
    @Keep
    val team: String?,
    @Keep
    val games_played: Int?
)
