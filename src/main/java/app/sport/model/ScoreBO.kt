/*
 * Goal and penalty counts as nullable Ints, so null stays distinct from zero.
 */
package app.sport.model

data class ScoreBO(
    val goals: Int?,
    val penalties: Int?
)
