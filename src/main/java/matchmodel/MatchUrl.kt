package matchmodel

/** A match's live url and the state it is in. */
data class MatchUrl(val url: String, val status: MatchStatus)
