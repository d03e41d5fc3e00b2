/*
 * Holds a match's state, time, competition, both teams and television channels.
 */
package match.model

data class MatchBo(
    val state: String,
    val timestamp: Long,
    val competition: String,
    val localTeam: TeamBo,
    val visitorTeam: TeamBo,
    val televisions: List<String>
)
