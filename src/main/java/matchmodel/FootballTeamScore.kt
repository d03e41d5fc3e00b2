package matchmodel

/** A football team in a match: goals, shoot-out goals, goal and card events and line-up. */
data class FootballTeamScore(
    val id: String,
    val name: String,
    val shield: String,
    val goals: Int,
    val shootoutGoals: Int?,
    val goalEvents: List<GoalEvent>,
    val cardEvents: List<CardEvent>,
    val lineup: List<LineupPlayer>
)
