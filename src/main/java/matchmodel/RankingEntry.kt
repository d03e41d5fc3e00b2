package matchmodel

/** A team's standings row. */
data class RankingEntry(val position: Int, val teamId: String, val points: RankingPoints)
