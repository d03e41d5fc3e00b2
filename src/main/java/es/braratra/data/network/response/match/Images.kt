package es.braratra.data.network.response.match

import androidx.annotation.Keep

/**
 * Keeps the snake_case key of the response.
 */
@Keep
data class Images(
    val size_large: String?
)
