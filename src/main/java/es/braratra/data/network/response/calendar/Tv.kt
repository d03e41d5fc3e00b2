/*
 * Holds a broadcaster's name, abbreviation, slug and images; each field may be null.
 */
package es.braratra.data.network.response.calendar

import androidx.annotation.Keep

@Keep
data class Tv(
    val abbreviation: String?,
    val images: Images?,
    val name: String?,
    val slug: String?
)
