/*
 * Holds the player's large image URL, mapped from its snake_case key.
 */
package es.braratra.data.network.response.player

import androidx.annotation.Keep

import com.squareup.moshi.Json

@Keep
data class Images(
    @Keep
    @Json(name = "size_large")
    val sizeLarge: String?
)
