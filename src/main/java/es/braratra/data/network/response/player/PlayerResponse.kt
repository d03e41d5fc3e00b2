/*
 * Wraps a player reply at the top level; data may be null.
 */
package es.braratra.data.network.response.player

import androidx.annotation.Keep

@Keep
data class PlayerResponse(
    @Keep
    val data: Data?
)
