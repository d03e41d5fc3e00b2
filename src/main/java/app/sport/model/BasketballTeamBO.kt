/*
 * Holds one basketball team's display data and score; every field may be null.
 */
package app.sport.model

data class BasketballTeamBO(
    val abbreviation: String?,
    val image: String?,
    val winner: Boolean?,
    val legWinner: Boolean?,
    val score: ScoreBasketballBO?,
    val name: String?
)
