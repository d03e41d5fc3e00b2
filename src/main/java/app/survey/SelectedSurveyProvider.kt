/*
 * Builds the survey data for the edition saved in preferences. It turns the repository's DTO into
 * SurveyData, filling missing fields with empty strings or zero.
 */
package app.survey

import app.data.SplashBo
import app.playback.models.ContentModel
import app.remoteconfig.SurveyProvider
import app.share.KeyValueStore
import app.survey2.SurveyData

class SelectedSurveyProvider(private val preferences: KeyValueStore, private val surveyRepository: SurveyProvider): ContentModel {


    /**
     * Returns null when the repository has no survey for the edition. When no edition is saved,
     * the lookup uses an empty id.
     */
    override fun getDataSource(): SurveyData? {
        val editionId = preferences.getString("selected_edition_id") ?: ""

        val surveyDto = surveyRepository.getSurvey(editionId)

        return (surveyDto)?.let {
            val surveyId = it.survey?.id ?: ""
            // Active only when the value is exactly 1. A missing value or any other number gives
            // false.
            val active = it.survey?.active == 1
            val open = it.survey?.open ?: ""
            // This inner editionId hides the outer one. It comes from the survey url and stays
            // null when that is missing.
            val editionId = it.survey?.url
            val registerTime = it.survey?.firstOffer ?: 0
            val showTime = it.survey?.nextOffers ?: 0

            val title = it.survey?.splash?.title ?: ""
            val image = it.survey?.splash?.image ?: ""
            val body = it.survey?.splash?.body ?: ""
            val buttonText = it.survey?.splash?.buttonText ?: ""

            SurveyData(surveyId, active, open, editionId, registerTime, showTime, SplashBo(title, image, body, buttonText))
        }
    }

}
