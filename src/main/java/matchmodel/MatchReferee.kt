package matchmodel

/** A referee of a match. */
data class MatchReferee(val name: String, val role: String, val country: String)
