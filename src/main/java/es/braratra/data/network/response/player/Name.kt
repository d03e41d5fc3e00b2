/*
 * Holds a player's internal and known names, both non-null strings.
 */
package es.braratra.data.network.response.player

import androidx.annotation.Keep

@Keep
data class Name(
    @Keep
    val internal: String,
    @Keep
    val known: String
)
