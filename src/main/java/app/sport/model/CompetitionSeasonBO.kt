/*
 * Identifies a competition season by id, name and slug, with optional links.
 */
package app.sport.model

data class CompetitionSeasonBO(
    val id: String?,
    val links: List<Link>?,
    val name: String?,
    val slug: String?
)
