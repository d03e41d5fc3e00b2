package app.survey3

import app.tracking.TrackingSession

/** What the survey dialog and its buttons report: an impression or a button click, with the times shown. */
class SurveyAnalytics(private val tracking: TrackingSession, @JvmField val pageName: String) {

    fun trackSurvey(timesShown: Int, action: String, buttonName: String, pageName: String) {
        tracking.trackAction(action, hashMapOf(
            "nordetor.nombreboton" to buttonName,
            "nordetor.nombredelapagina" to pageName,
            "nordetor.vecesmostrada" to timesShown.toString()
        ))
    }
}
