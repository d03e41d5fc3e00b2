package es.braratra.bigenwer.model

import app.sport.model.CompetitionBO
import app.sport.model.InfoMatchBo
import app.sport.model.NewsReferencesBo
import app.sport.model.OnLiveLocalOrVisitorTeamBO
import app.sport.model.References
import app.sport.model.SummaryCards
import app.sport.model.SummaryScore
import app.sport.model.TvsBO

/**
 * A football match's live info, as the live-info mapper builds it from the feed: the goal summary
 * and the two card summaries are the lists the detail's line-ups read to mark players.
 */
data class OnliveInfoFootballBO(
    val sportName: String?,
    val infoMatch: InfoMatchBo?,
    val date: String?,
    val time: String?,
    val tvs: TvsBO?,
    val competition: CompetitionBO?,
    val localTeam: OnLiveLocalOrVisitorTeamBO?,
    val visitorTeam: OnLiveLocalOrVisitorTeamBO?,
    val localNames: List<SummaryScore>?,
    val extraNames: List<SummaryCards>?,
    val visitorNames: List<SummaryCards>?,
    val tags: List<String>?,
    val references: References?,
    val newsReferences: List<NewsReferencesBo>,
    val stadium: String?,
    val city: String
)
