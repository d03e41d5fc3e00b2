/*
 * Holds the limit and page numbers returned with a calendar matches response.
 */
package es.braratra.data.network.response.calendar

import androidx.annotation.Keep

@Keep
data class Pagination(
    val limit: Int?,
    val page: Int?
)
