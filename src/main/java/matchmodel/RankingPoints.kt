package matchmodel

/** A team's points and games played, won, drawn and lost. */
data class RankingPoints(val total: Int, val played: Int, val won: Int, val drawn: Int, val lost: Int)
