/*
 * Carries nine strings, one each for related resources such as teams, players, matches, stages and
 * rankings, compared field by field.
 */
package championship.model

data class ChampionshipLinks(
    val classifications: String,
    val competition: String,
    val matches: String,
    val playerRankings: String,
    val players: String,
    val season: String,
    val stages: String,
    val teamRankings: String,
    val teams: String
)
