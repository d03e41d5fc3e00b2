/*
 * Wraps a single championship Data object, which may be null.
 */
package es.braratra.data.network.response.championship

import androidx.annotation.Keep

@Keep
data class ChampionshipResponse(
    val data: Data?
)
