/*
 * Sends comment-screen page views and actions through TrackingSession, with a parameter map built
 * from the news data. Each call builds a fresh map; null fields become empty strings, and the
 * origin is the lowercase fromType name.
 */
package es.braratra.analytics.comments

import android.content.Context
import app.tracking.TrackingSession

/**
 * The comments screens' page views and actions, tagged with the news they belong to.
 */
class CommentsAnalytics(private val analytics: TrackingSession, val data: CommentsAnalyticsData) {

    fun trackPage(context: Context, pageName: String) {
        analytics.trackPage(params(pageName), false, context)
    }

    fun trackAction(action: String, pageName: String) {
        analytics.trackAction(action, params(pageName))
    }

    /**
     * The page name is the only value that changes per call, so a page view and an action for the
     * same page carry identical parameters.
     */
    private fun params(pageName: String) = hashMapOf(
        "nordetor.nombredelapagina" to pageName,
        "nordetor.tipodecontenido" to "comentarios",
        "nordetor.titulonoticia" to data.newsTitle,
        "nordetor.portal" to data.newsPortal.orEmpty(),
        "nordetor.seccion" to data.newsSection.orEmpty(),
        "nordetor.tags" to data.tags.orEmpty(),
        "nordetor.autor" to data.authorName.orEmpty(),
        "nordetor.idautor" to data.authorIds.orEmpty(),
        "nordetor.tiponavegacion" to data.typeNavigation,
        "nordetor.origen" to data.fromType.name.lowercase(),
    )
}
