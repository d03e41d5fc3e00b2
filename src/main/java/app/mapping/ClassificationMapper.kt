/*
 * Maps a classification response into one Classification per group, each holding its teams'
 * standings. The same-named class wraps the function as a reusable function object.
 */
package app.mapping

import championship.model.Classification
import championship.model.ClassificationTeam
import es.braratra.data.network.response.classification.ClassificationResponse

/**
 * The nesting is kept. A null response or null data gives an empty list, a missing group number
 * becomes -1, and a group whose inner data is null gives a Classification with no teams. Missing
 * counts and positions become 0.
 */
fun ClassificationMapper(classificationResponse: ClassificationResponse?): List<Classification> {
    return classificationResponse?.data?.map {
        Classification(
                group = it.group ?: -1,
                teams = it.data?.map {
                    // The inner it shadows the group's it, so here it is one team row.
                    ClassificationTeam(
                            team = it.team ?: "",
                            position = it.position ?: 0,
                            changePosition = it.changePosition ?: 0,
                            played = it.total?.played ?: 0,
                            lost = it.total?.lost ?: 0,
                            won = it.total?.won ?: 0,
                            drawn = it.total?.drawn ?: 0,
                            points = it.total?.points ?: 0,
                            goalsFor = it.total?.goalsFor ?: 0,
                            goalsAgainst = it.total?.goalsAgainst ?: 0
                    )
                } ?: emptyList()
        )
    } ?: emptyList()
}

class ClassificationMapper() : (ClassificationResponse?) -> List<Classification> {
    companion object {
        val mapper = ClassificationMapper()
    }

    override fun invoke(classificationModel: ClassificationResponse?): List<Classification> {
        return ClassificationMapper(classificationModel)
    }
}
