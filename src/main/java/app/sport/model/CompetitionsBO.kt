/*
 * Immutable holder for a competition's type, season, name and slug, each nullable.
 */
package app.sport.model

data class CompetitionsBO(
    val type: String?,
    val competitionSeason: CompetitionSeason?,
    val name: String?,
    val slug: String?
)
