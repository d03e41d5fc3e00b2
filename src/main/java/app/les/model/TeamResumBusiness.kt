/*
 * Carries a team's id, names, abbreviation, logo and link as nullable fields.
 */
package app.les.model

data class TeamResumBusiness(
        val id: Int?,
        val name: String?,
        val nameNormalized: String?,
        val abbrev: String?,
        val logo: String?,
        val link: String?
)
