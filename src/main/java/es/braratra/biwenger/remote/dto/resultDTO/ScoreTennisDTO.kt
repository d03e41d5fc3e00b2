/*
 * Optional abandon flag and PeriodDTO list, both null by default.
 */
package es.braratra.biwenger.remote.dto.resultDTO

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ScoreTennisDTO(
    val abandon: Boolean? = null,
    val periods: List<PeriodDTO>? = null
)
