/*
 * Maps JSON relation-type strings to enum constants. value repeats each wire string, so code can
 * compare or send it without going through Moshi.
 */
package es.braratra.capi.remote.dto.capi

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class ExternalRelationType(val value: String?) {
    @Json(name = "directo_deportivo_previa")MATCH_NEW_PREV("directo_deportivo_previa"),
    @Json(name = "directo_deportivo_cronica")MATCH_NEW_CRON("directo_deportivo_cronica"),
    @Json(name = "directo_deportivo_retransmision")MATCH_NEW_RETRA("directo_deportivo_retransmision"),
    @Json(name = "directo_deportivo_manual")MATCH_NEW_MANUAL("directo_deportivo_manual"),
    UNKNOWN("")
}
