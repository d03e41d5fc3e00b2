/*
 * Joins a common config section with localized sections keyed by string; an absent key gets the
 * default.
 */
package es.braratra.commonremoteconfig.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GeneralConfigDTO(
    @Json(name = "common") val common: CommonDTO? = CommonDTO(),
    @Json(name = "localized") val localized: Map<String, LocalGeneralConfigDTO>? = emptyMap()
)
