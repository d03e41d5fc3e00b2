/*
 * Records the games in one period and whether it was won; both are nullable.
 */
package app.sport.model

data class PeriodBO(
    val games: Long?,
    val won: Boolean?
)
