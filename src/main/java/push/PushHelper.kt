package push

import android.content.Context
import android.view.View
import logging.Logger

/**
 * The engagement tracker's page entry, used while the remote config's "sdk_galrerel_active" is on:
 * [reset] ends the page view in course, [subscribe] and [process] start one for a page (with the
 * list the reader scrolls, when there is one), [release] ends it when the screen goes. It keeps the
 * page in course; the tracker's pings (app.tracking4.CompassTracker) are not in the build yet, so
 * nothing is sent.
 */
object PushHelper {

    /** The page whose view is in course, or null. */
    @JvmStatic
    var currentPage: String? = null
        private set

    @JvmStatic
    fun reset(context: Context) {
        currentPage = null
    }

    @JvmStatic
    fun subscribe(url: String, context: Context, scrollView: View?) {
        currentPage = url
        Logger.debug("Engagement page view %s", url)
    }

    @JvmStatic
    fun process(url: String, context: Context, scrollView: View?) = subscribe(url, context, scrollView)

    @JvmStatic
    fun release(context: Context) = reset(context)
}
