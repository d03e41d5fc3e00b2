/*
 * Holds a match summary built from a ResultGameBusiness and an optional live id; null strings in
 * the source become empty strings, and the no-argument constructor gives an all-empty instance.
 * Only the val parameters become readable properties.
 */
package app.model

import app.les.model.ResultGameBusiness
import app.les.model.ScoreResultBusiness
import app.les.model.TeamResumBusiness

class MatchInfo(stateName: String,
  matchIdInt: String,
  matchIdProv: String,
  val home: TeamResumBusiness?,
  val away: TeamResumBusiness?,
  val homeScore: ScoreResultBusiness?,
  val awayScore: ScoreResultBusiness?,
  liveLink: String,
  liveData: String,
  val liveId: Int?) {

  constructor(): this("", "", "", null, null, null, null, "", "", null) {

  }

  constructor(card: ResultGameBusiness, id: Int?): this(
    card.stateName ?: "",
    card.matchIdInt ?: "",
    card.matchIdProv ?: "",
    card.localTeam,
    card.awayTeam,
    card.result,
    card.resultPenalty,
    card.liveLink ?: "",
    card.liveData ?: "",
    id
  ) {

  }

}
