package app.group

/**
 * The side of a match that a card is told from: the local team or the away team.
 */
enum class AdData {
    LOCAL,
    AWAY
}
