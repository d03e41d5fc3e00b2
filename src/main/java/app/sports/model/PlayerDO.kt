package app.sports.model

/**
 * A player of a scoreboard team's squad: shirt number, whether he starts on the bench, his
 * substitution (null when he was not changed) and his spades from each side, when given.
 */
data class PlayerDO(
    val id: String = "",
    val name: String = "",
    val jerseyNum: String = "",
    val substitute: Boolean = false,
    val substitution: Substitution? = null,
    val spadesLocal: Int? = null,
    val spadesVisitor: Int? = null
)
