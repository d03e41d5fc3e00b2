/*
 * Maps the JSON strings jugador and equipo to the player and team entity kinds.
 */
package app.model4

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class EntityType(private val type: String) {
    @Json(name = "jugador")
    PLAYER("jugador"),

    @Json(name = "equipo")
    TEAM("equipo"),

    UNKNOWN("")
}
