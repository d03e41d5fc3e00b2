package sport

/** A player's line of the basketball chronicle: name, minutes played, points and valuation. */
data class BasketChroniclePlayer(
    val name: String?,
    val time: String?,
    val points: String?,
    val value: String?
)
