/*
 * Goals are required; penalties are optional and default to null.
 */
package es.braratra.biwenger.remote.dto.resultDTO

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ScoreFootballDTO(
    val goals: Long,
    val penalties: Long? = null
)
