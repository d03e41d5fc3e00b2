/*
 * Pairs the pubKey and auth strings that the JSON adapter reads and writes.
 */
package es.braratra.comments.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DisqusSignResponseDTO(
    @Json(name = "pubKey") val pubKey : String,
    @Json(name = "auth") val auth: String,
)
