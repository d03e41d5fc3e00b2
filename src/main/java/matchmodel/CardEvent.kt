package matchmodel

/** A card: the player, the minute of the match, his id, whether it is red, and its colour. */
data class CardEvent(val playerName: String, val minute: Int, val playerId: String, val red: Boolean, val type: String)
