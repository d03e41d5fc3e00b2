/*
 * Football score with goals and penalties as nullable Longs, unlike the Int fields in ScoreBO.
 */
package app.sport.model

data class ScoreFootballBO(
    val goals: Long?,
    val penalties: Long?
)
