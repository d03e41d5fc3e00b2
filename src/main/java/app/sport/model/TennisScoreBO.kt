/*
 * Five nullable set slots, set1 to set5, each a TennisSetScoreBO.
 */
package app.sport.model

data class TennisScoreBO(
    val set1: TennisSetScoreBO?,
    val set2: TennisSetScoreBO?,
    val set3: TennisSetScoreBO?,
    val set4: TennisSetScoreBO?,
    val set5: TennisSetScoreBO?
)
