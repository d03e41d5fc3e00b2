/*
 * Holds a required total and an optional current count, both Long.
 */
package es.braratra.biwenger.remote.dto.resultDTO

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LapsDTO(
    val total: Long,
    val current: Long?
)
