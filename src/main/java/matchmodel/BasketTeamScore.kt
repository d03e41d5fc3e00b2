package matchmodel

/** A basketball team in a match: names, shield, points, line-up and points per period. */
data class BasketTeamScore(
    val id: String,
    val name: String,
    val shortName: String,
    val shield: String,
    val points: Int,
    val lineup: List<LineupPlayer>,
    val quarters: List<BasketQuarter>
)
