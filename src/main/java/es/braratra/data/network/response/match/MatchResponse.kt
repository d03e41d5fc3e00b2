/*
 * Wraps a single match's Data, which may itself be null when absent.
 */
package es.braratra.data.network.response.match

import androidx.annotation.Keep

@Keep
data class MatchResponse(
    val data: Data?
)
