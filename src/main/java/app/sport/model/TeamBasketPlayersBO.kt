/*
 * Per-player basketball stat row, with every field, including points, kept as String.
 */
package app.sport.model

data class TeamBasketPlayersBO(
    val name: String,
    val time: String,
    val points: String,
    val value: String,
    val spades: String,
)
