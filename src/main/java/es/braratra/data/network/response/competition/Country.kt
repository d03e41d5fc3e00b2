/*
 * Holds a competition's country as a code, a name and its images.
 */
package es.braratra.data.network.response.competition

import androidx.annotation.Keep

@Keep
data class Country(
    val code: String?,
    val images: Images?,
    val name: String?
)
