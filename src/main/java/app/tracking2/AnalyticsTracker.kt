/*
 * Sends a page-view event for an athlete profile, built from the mutable data holder that callers
 * fill in beforehand.
 */
package app.tracking2

import android.content.Context
import app.tracking.TrackingSession

class AnalyticsTracker(private val tracker: TrackingSession) {

    class AthleteTrackingData(var athleteName: String = "", var athleteId: String = "")

    val data = AthleteTrackingData()

    companion object {
        @Volatile private var instance: AnalyticsTracker? = null
    }

    fun trackAthletePage(context: Context) {
        // With athleteId "7" and athleteName "runner" the page name is ficha:deportista:7:runner;
        // left at their empty defaults, it is ficha:deportista::.
        val map = mapOf(
            "nordetor.tipoevento" to "paginavista",
            "nordetor.nombredelapagina" to "ficha:deportista:" + data.athleteId + ":" + data.athleteName,
            "nordetor.seccion" to "ficha",
            "nordetor.subseccion" to "ficha>deportista",
            "nordetor.subsubseccion" to "ficha>deportista>" + data.athleteName,
            "nordetor.tipodecontenido" to "ficha"
        )
        tracker.trackPage(HashMap(map), unique = false, context = context)
    }

}
