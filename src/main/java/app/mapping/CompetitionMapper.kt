/*
 * Reduces a competition response to a Competition2 that holds only its tag.
 */
package app.mapping

import championship.model.Competition2
import es.braratra.data.network.response.competition.CompetitionResponse

fun CompetitionMapper(competitionResponse: CompetitionResponse?): Competition2 {
    return competitionResponse?.let {
        // return@let leaves the let early, so a null response, null data or a null tag each give
        // Competition2("").
        Competition2(it.data?.tag ?: return@let Competition2(""))
    } ?: Competition2("")
}

class CompetitionMapper() : (CompetitionResponse?) -> Competition2 {
    companion object {
        val mapper = CompetitionMapper()
    }

    override fun invoke(competitionModel: CompetitionResponse?): Competition2 {
        return CompetitionMapper(competitionModel)
    }
}
