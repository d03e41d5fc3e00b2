/*
 * Gathers live tennis match data: sport, competition, state, phase, date, both players, score, TV
 * channels, service, references and related news, with every field nullable.
 */
package app.sport.model

data class OnLiveInfoTennisBO(
    val sportName: String?,
    val competition: CompetitionBO?,
    val state: Int?,
    val maxParts: Int?,
    val phase: String?,
    val date: String?,
    val local: OnLiveTennisLocalOrVisitorTeamBO?,
    val visitor: OnLiveTennisLocalOrVisitorTeamBO?,
    val score: TennisScore?,
    val tvs: TvsBO?,
    val service: String?,
    val references: References?,
    val relatedNews: List<NewsReferencesBo>?,
    val news: List<String>?
)
