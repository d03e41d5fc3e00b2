package matchmodel

/** One set of a tennis player: which, whether he won it, and his games. */
data class TennisSet(val period: String, val won: Boolean, val score: TennisSetScore)
