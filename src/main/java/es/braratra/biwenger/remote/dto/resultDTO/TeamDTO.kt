/*
 * Carries four nullable strings, abbreviation through slug, each defaulting to null.
 */
package es.braratra.biwenger.remote.dto.resultDTO

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TeamDTO(
    val abbreviation: String? = null,
    val image: String? = null,
    val name: String? = null,
    val slug: String? = null,
)
