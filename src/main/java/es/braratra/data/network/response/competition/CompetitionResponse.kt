package es.braratra.data.network.response.competition

import androidx.annotation.Keep

/**
 * data is null when the response has no competition body.
 */
@Keep
data class CompetitionResponse(
    val data: Data?
)
