/*
 * Tab kinds read from the JSON strings "jugador" and "equipo", with type repeating each wire
 * string for direct comparison.
 */
package es.braratra.capi.remote.dto.capi

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class TabExtensionType(val type: String?) {
    @Json(name = "jugador") PLAYER("jugador"),
    @Json(name = "equipo") TEAM("equipo"),
    UNKNOWN("")
}
