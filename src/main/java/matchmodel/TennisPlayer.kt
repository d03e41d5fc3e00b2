package matchmodel

/** A tennis player in a match, with his sets. */
data class TennisPlayer(val id: String, val name: String, val image: String, val winner: Boolean, val sets: List<TennisSet>)
