/*
 * Groups a nullable list of DataX rows with nullable links, conference, stage, group and matchday.
 */
package es.braratra.data.network.response.classification

import androidx.annotation.Keep

@Keep
data class Data(
    val _links: Links?,
    val conference: String?,
    val data: List<DataX>?,
    val group: Int?,
    val matchday: Int?,
    val stage: String?
)
