/*
 * Holds a required points count as a non-null Long.
 */
package es.braratra.biwenger.remote.dto.resultDTO

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ScoreDTO(val points: Long)
