package app.playback.models

import app.survey2.SurveyData

/**
 * Gives the survey of the selected edition, or null when it has none.
 */
interface ContentModel {
    fun getDataSource(): SurveyData?
}
