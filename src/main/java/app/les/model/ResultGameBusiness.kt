/*
 * Holds one match result as nullable fields: team summaries, regular and penalty scores,
 * competition, location, live data and broadcasts. Equality and copy cover every field.
 */
package app.les.model

data class ResultGameBusiness(
        val state: Int?,
        val stateName: String?,
        val timestamp: Int?,
        val location: LocationBusiness?,
        val matchIdInt: String?,
        val matchIdProv: String?,
        val competition: CompetitionBusiness?,
        val localTeam: TeamResumBusiness?,
        val awayTeam: TeamResumBusiness?,
        val result: ScoreResultBusiness?,
        val resultPenalty: ScoreResultBusiness?,
        val liveLink: String?,
        val liveData: String?,
        val televisions: List<TvBusiness>?
)
