/*
 * Plain data holder whose four nullable properties each default to null.
 */
package es.braratra.biwenger.remote.dto.resultDTO

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StageDTO(
    val order: Long? = null,
    val day: Long? = null,
    val name: String? = null,
    val slug: String? = null,
)
