/*
 * Holds the href string of a link, nested under Links.
 */
package es.braratra.data.network.response.calendar

import androidx.annotation.Keep

@Keep
data class Self(
    val href: String?
)
