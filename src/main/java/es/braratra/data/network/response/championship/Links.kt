/*
 * Groups nullable href links to a championship's related resources.
 */
package es.braratra.data.network.response.championship

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class Links(
    @Json(name = "lastClassifications") val classifications: Classifications?,
    val competition: Competition?,
    val matches: Matches?,
    val playerRankings: PlayerRankings?,
    val players: Players?,
    val season: Season?,
    val stages: Stages?,
    val teamRankings: TeamRankings?,
    val teams: Teams?
)
