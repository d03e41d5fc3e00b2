/*
 * Describes a broadcaster in match data: abbreviation, name, slug and images, each possibly null.
 */
package es.braratra.data.network.response.match

import androidx.annotation.Keep

@Keep
data class Tv(
    val abbreviation:String?,
    val images: Images?,
    val name: String?,
    val slug: String?
)
