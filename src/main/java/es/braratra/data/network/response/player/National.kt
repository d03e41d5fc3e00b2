package es.braratra.data.network.response.player

import androidx.annotation.Keep

/**
 * The national team of the player: its team id and games played there.
 */
@Keep
data class National(
    @Keep
    val team: String?,
    @Keep
    val games_played: Int?
)
