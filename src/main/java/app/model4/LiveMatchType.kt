/*
 * Maps live-match type strings from JSON to constants, and getValue returns each constant's wire
 * string.
 */
package app.model4

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class LiveMatchType(private val value: String) {
    @Json(name = "directo_deportivo_previa")
    MATCH_NEW_PREV("directo_deportivo_previa"),

    @Json(name = "directo_deportivo_cronica")
    MATCH_NEW_CRON("directo_deportivo_cronica"),

    @Json(name = "directo_deportivo_manual")
    MATCH_NEW_MANUAL("directo_deportivo_manual"),

    UNKNOWN("");

    fun getValue(): String {
        return value
    }
}
