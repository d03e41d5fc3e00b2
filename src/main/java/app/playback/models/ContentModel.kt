package app.playback.models

import app.survey2.SurveyData

/**
 * Implementers must supply non-null SurveyData as dataSource.
 */
interface ContentModel {
    val dataSource: SurveyData
}
