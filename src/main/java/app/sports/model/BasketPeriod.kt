/*
 * Pairs a period label with its score, defaulting to an empty label and 0.
 */
package app.sports.model

data class BasketPeriod(
    val period: String = "",
    val score: Int = 0
)
