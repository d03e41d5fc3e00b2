/*
 * Basketball score with points as a non-null Long, so a value is always required.
 */
package app.sport.model

data class ScoreBasketballBO(
    val points: Long
)
