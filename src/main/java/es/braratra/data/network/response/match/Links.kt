package es.braratra.data.network.response.match

import androidx.annotation.Keep

/**
 * The match's own link and its teams link.
 */
@Keep
data class Links(
    val self: Self?,
    val teams: Teams?
)
