package app.sport.model

/**
 * The links of a live match: players, the broadcast in each language and the line-ups ("spades").
 */
data class References(
    val players: String,
    val retransmission: String,
    val retransmissionEn: String,
    val retransmissionFr: String,
    val spades: String
)
