/*
 * Standings figures for one team; emblem, teamName and publicId default to empty and stay mutable
 * so they can be filled in later.
 */
package classification2

data class ClassificationTeamViewEntity(
    val team: String,
    val position: Int,
    val changePosition: Int,
    val played: Int,
    val lost: Int,
    val won: Int,
    val drawn: Int,
    val points: Int,
    val goalsFor: Int,
    val goalsAgainst: Int,
    var emblem: String = "",
    var teamName: String = "",
    var publicId: String = ""
)
