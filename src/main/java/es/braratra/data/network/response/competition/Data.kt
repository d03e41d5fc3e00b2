/*
 * Describes one competition with its links, country, yes-or-no flags and identifying text fields.
 */
package es.braratra.data.network.response.competition

import androidx.annotation.Keep

/**
 * Every field is nullable, so each one may be absent and must be checked.
 */
@Keep
data class Data(
    val _links: Links?,
    val country: Country?,
    val friendly: Boolean?,
    val gender: String?,
    val id: String?,
    val name: String?,
    val nationalLeague: Boolean?,
    val professional: Boolean?,
    val slug: String?,
    val tag: String?,
    val type: String?
)
