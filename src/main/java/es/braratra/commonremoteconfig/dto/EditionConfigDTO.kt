package es.braratra.commonremoteconfig.dto

import com.squareup.moshi.Json

/**
 * The remote config's "editions" entry.
 */
data class EditionConfigDTO(
    @Json(name = "editions") val editions: List<EditionDTO>? = null,
)
