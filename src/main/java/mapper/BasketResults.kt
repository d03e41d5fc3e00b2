/*
 * Joins basket results with provider pairs by team id into a flat list of player rows.
 */
package mapper

import app.sport.model.ProviderPair
import app.sport.model.Result
import app.sport.model.TeamBasketPlayersBo
import data.DataWrapper

fun collectResults(
    basketResults: Map<String, Result>,
    basketSpades: DataWrapper<Map<String, ProviderPair>>
): ArrayList<TeamBasketPlayersBo> {
    val finalResults = arrayListOf<TeamBasketPlayersBo>()

    // Every result is checked against every pair, so a result gives one row per matching pair and
    // none when nothing matches. Name, minutes, points and value come from the result, and
    // nationality comes from the pair's player.
    basketResults.forEach { (id, result) ->
        basketSpades.data.values.forEach { spades ->
            if (spades.team.id == id) {
                finalResults.add(
                    TeamBasketPlayersBo(
                        name = result.name,
                        minutes = result.minutes,
                        points = result.points,
                        vValue = result.value,
                        nationality = spades.player.value.nationality,
                    )
                )
            }
        }
    }
    return finalResults
}
