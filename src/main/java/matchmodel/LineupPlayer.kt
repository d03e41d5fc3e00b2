package matchmodel

/** A player of a line-up, his substitution if any, and his spades from the home and away ratings. */
data class LineupPlayer(
    val id: String,
    val name: String,
    val position: String,
    val shirtNumber: Int,
    val starter: Boolean,
    val substitution: SubstitutionEvent?,
    val homeSpades: Int?,
    val awaySpades: Int?
)
