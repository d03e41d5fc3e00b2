/*
 * Top-level holder whose only field is the nullable stage Data.
 */
package es.braratra.data.network.response.stages

import androidx.annotation.Keep

@Keep
data class CalendarStageResponse(
    val data: Data?
)
