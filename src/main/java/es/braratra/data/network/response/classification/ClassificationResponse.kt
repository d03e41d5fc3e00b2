package es.braratra.data.network.response.classification

import androidx.annotation.Keep

/**
 * One entry of data per classification group; data is null when the response has none.
 */
@Keep
data class ClassificationResponse(
    val data: List<Data>?
)
