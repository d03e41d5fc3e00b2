package es.braratra.commonremoteconfig.dto

import com.squareup.moshi.Json

/**
 * One edition of the remote config's "editions" entry.
 */
data class EditionDTO(
    @Json(name = "id") val id: String? = null,
    @Json(name = "title") val title: String? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "code") val code: String? = null,
    @Json(name = "domain") val domain: String? = null,
)
