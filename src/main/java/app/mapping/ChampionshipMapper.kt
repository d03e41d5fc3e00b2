/*
 * Converts a nullable championship response into a Championship whose strings default to "" and
 * whose numbers default to 0. A null response, null data and data with every field missing all
 * produce the same empty Championship.
 */
package app.mapping

import championship.model.Championship
import championship.model.ChampionshipCalendar
import championship.model.ChampionshipLinks
import es.braratra.data.network.response.championship.ChampionshipResponse

fun ChampionshipMapper(championshipResponse: ChampionshipResponse?): Championship {
    // This early return covers a null response. Its result equals what the main path gives when
    // data is null.
    if (championshipResponse == null) {
        return Championship(
                id = "",
                name = "",
                calendar = ChampionshipCalendar("", 0),
                links = ChampionshipLinks("", "", "", "", "", "", "", "", "")
        )
    }
    // ChampionshipLinks takes its nine hrefs by position, so the argument order here must match
    // its parameter order. Swapping two lines would swap those links without any error.
    return Championship(
            id = championshipResponse.data?.id ?: "",
            name = championshipResponse.data?.name ?: "",
            calendar = ChampionshipCalendar(
                    championshipResponse.data?.activeData?.stage ?: "",
                    championshipResponse.data?.activeData?.matchday ?: 0
            ),
            links = ChampionshipLinks(
                    championshipResponse.data?._links?.classifications?.href ?: "",
                    championshipResponse.data?._links?.competition?.href ?: "",
                    championshipResponse.data?._links?.matches?.href ?: "",
                    championshipResponse.data?._links?.playerRankings?.href ?: "",
                    championshipResponse.data?._links?.players?.href ?: "",
                    championshipResponse.data?._links?.season?.href ?: "",
                    championshipResponse.data?._links?.stages?.href ?: "",
                    championshipResponse.data?._links?.teamRankings?.href ?: "",
                    championshipResponse.data?._links?.teams?.href ?: ""
            )
    )
}

class ChampionshipMapper() : (ChampionshipResponse?) -> Championship {
    companion object {
        val mapper = ChampionshipMapper()
    }

    override fun invoke(championshipModel: ChampionshipResponse?): Championship {
        return ChampionshipMapper(championshipModel)
    }
}
