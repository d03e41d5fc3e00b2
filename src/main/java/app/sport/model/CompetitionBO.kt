/*
 * Carries a competition name alongside its competitionNorm value; neither may be null.
 */
package app.sport.model

data class CompetitionBO(
    val competition: String,
    val competitionNorm: String
)
