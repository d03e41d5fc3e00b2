/*
 * Basketball team score with a nullable total and four per-quarter scores held as strings.
 */
package app.sport.model

data class TeamBasketBwingerScoreBO(
    val totalScore: Int?,
    val quarterFourScore: String,
    val quarterThirdScore: String,
    val quarterSecondScore: String,
    val quarterFirstScore: String,
)
