package matchmodel

/** The standings rows around each team of a match. */
data class Rankings(val local: List<RankingEntry>, val visitor: List<RankingEntry>)
