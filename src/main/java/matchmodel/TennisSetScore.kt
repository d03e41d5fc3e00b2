package matchmodel

/** The games a player won in a set. */
data class TennisSetScore(val games: Int)
