/*
 * Holds one team's table row: position, position change, played, won, drawn and lost counts,
 * points and goals for and against.
 */
package championship.model

data class ClassificationTeam(
    val team: String,
    val position: Int,
    val changePosition: Int,
    val played: Int,
    val lost: Int,
    val won: Int,
    val drawn: Int,
    val points: Int,
    val goalsFor: Int,
    val goalsAgainst: Int
)
