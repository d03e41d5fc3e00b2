/*
 * Loads a basketball match, stores both teams' retransmission data on the view model, then fetches
 * stats and lineups. Team headers, per-player rows and a bottom block are spliced into items
 * before five marker blocks. Each insert looks up its marker's index only when it runs, so earlier
 * inserts shift the later markers without breaking the placement. The result is posted as a copy
 * of the list.
 */
package app.detail

import app.article.ContentBlock
import app.article.toMatchDetail
import app.util2.Result
import mapper.BasketResults
import pv.r_2
import sport.retransmission.SportRetransmission
import app.detail.state.DetailState

suspend fun DetailViewModel.diggestBasketAsync(
    audioId: String,
    firstItem: ContentBlock.BasketChronicleTemporal,
    secondItem: ContentBlock.BasketChronicleTemporal,
    thirdItem: ContentBlock.BasketChronicleTemporal,
    fourthItem: ContentBlock.BasketChronicleTemporal,
    fifthItem: ContentBlock.BasketChronicleTemporal
) {

    when (val response = footballApi.getCollection(audioId)) {
        is Result.Success -> {
            // This is set as soon as the match loads, even if the stats or lineup calls below
            // fail.
            teamsRetransmission = SportRetransmission.TeamsRetransmission(
                localName = response.value.home.name,
                localNorm = response.value.home.emblem,
                competition = response.value.season?.b as? String ?: "",
                c = response.value.competition?.competition ?: "",
                competitionNorm = response.value.competition?.competitionNorm ?: "",
                venue = response.value.venue.c as String,
                visitorNorm = response.value.away.emblem,
                visitorName = response.value.away.name,
                )

            val awaitBasketStats = footballApi.getComposition(r_2.i0("directo", response.value.venue.data as String))
            // The lineup URL is the stats URL with "estadisticas" replaced by "picas", and the two
            // calls run one after the other.
            val awaitBasketLineups = footballApi.getPromotion(
                r_2.i0(
                    "directo",
                    (response.value.venue.data as String).replace("estadisticas", "picas")
                )
            )
            // Both calls must succeed, otherwise no block is inserted and nothing is posted.
            if (awaitBasketStats is Result.Success && awaitBasketLineups is Result.Success) {
                val homeMap = awaitBasketStats.value.data.home
                val awayMap = awaitBasketStats.value.data.visitor
                val lineUps = awaitBasketLineups.value
                // Home stats are paired with the first part of the lineup pair, and away stats
                // with the second.
                val homeLineUp = BasketResults.collectResults(homeMap, lineUps.first.b)
                val awayLineUp = BasketResults.collectResults(awayMap, lineUps.second.b)

                // Inserting at the marker's index puts the header just before it, so [A, M1]
                // becomes [A, H, M1].
                items.add(items.indexOf(firstItem), buildTeamHeader(response.value.home, firstItem.c))
                // Row ids come from the first marker's c minus one, so c "5" gives "4-local-0",
                // "4-local-1" and so on. c must parse as an integer.
                items.addAll(items.indexOf(secondItem), homeLineUp.mapIndexed { index, statisticsItem ->
                    toMatchDetail(statisticsItem, "${firstItem.c.toInt() - 1}-local-$index")
                })
                items.add(items.indexOf(thirdItem), buildTeamHeader(response.value.away, thirdItem.c))
                // Visitor ids also use firstItem.c, so both teams share the same numeric prefix.
                items.addAll(items.indexOf(fourthItem), awayLineUp.mapIndexed { index, statisticsItem ->
                    toMatchDetail(statisticsItem, "${firstItem.c.toInt() - 1}-visitor-$index")
                })
                items.add(items.indexOf(fifthItem), ContentBlock.BasketChronicleBottom(fifthItem.c, response.value.venue.c as String))
                detailState.postValue(DetailState.PdfsLoaded(items.toList()))
            }
        }

        is Result.Failure -> Unit
    }
}
