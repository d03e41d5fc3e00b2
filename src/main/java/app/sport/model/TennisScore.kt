package app.sport.model

/**
 * The games of each set of a tennis match, local and visitor; a set not played holds nulls.
 */
data class TennisScore(
    val set1: TennisSetScoreBO?,
    val set2: TennisSetScoreBO?,
    val set3: TennisSetScoreBO?,
    val set4: TennisSetScoreBO?,
    val set5: TennisSetScoreBO?
)
