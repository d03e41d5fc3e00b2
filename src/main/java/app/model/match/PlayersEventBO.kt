/*
 * Combines optional goals as ScoresBO with an optional PlayerEventsPlayerBO player.
 */
package app.model.match

data class PlayersEventBO(
    val goals : ScoresBO? = null,
    val player : PlayerEventsPlayerBO? = null
)
