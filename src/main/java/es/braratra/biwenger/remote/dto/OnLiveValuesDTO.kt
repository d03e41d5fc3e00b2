/*
 * Moshi-mapped model with three optional fields, read from the keys attrs, nom and json, each
 * defaulting to null.
 */
package es.braratra.biwenger.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OnLiveValuesDTO(
    @Json(name = "attrs") val attrs: OnLiveValuesAttributesDTO? = null,
    @Json(name = "nom") val nom: SimpleValueDTO? = null,
    @Json(name = "json") val json: SimpleValueDTO? = null
)
