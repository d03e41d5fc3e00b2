/*
 * The no-argument constructor builds a placeholder: an empty period, false for won, and
 * ScoreTennis(0).
 */
package app.sports.model

data class TennisPeriodsBO(
    val period: String,
    val won: Boolean,
    val score: ScoreTennis,
) {

    constructor() : this("", false, ScoreTennis(0))
}
