/*
 * Ties a player to a club entry and a national entry, either possibly null.
 */
package es.braratra.data.network.response.player

import androidx.annotation.Keep

@Keep
data class Team(
    @Keep
    val club: ClubX?,
    @Keep
    val national: National?
)
