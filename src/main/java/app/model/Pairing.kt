/*
 * Pairs two team scores from a ScoreBusiness; finished is taken from live, with null treated as
 * false.
 */
package app.model

import app.les.model.ScoreBusiness
import app.les.model.TeamScoreBusiness

class Pairing(
  val finished: Boolean,
  val first: TeamScoreBusiness?,
  val second: TeamScoreBusiness?
) {

  constructor(score: ScoreBusiness): this(
    finished = score.live ?: false,
    first = score.local,
    second = score.away
  ) { };
}
