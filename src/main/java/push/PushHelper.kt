package push

import android.content.Context
import android.view.View
import app.tracking3.TrackingModule
import app.tracking4.CompassTracker
import app.tracking4.ScrollDepthCalculator
import app.tracking4.ScrollListener
import logging.Logger

/**
 * The engagement tracker's page entry, used while the remote config's "sdk_galrerel_active" is on:
 * [subscribe] and [process] start a page view on [CompassTracker] (with the list the reader
 * scrolls, when there is one), whose pings then report it; [reset] and [release] clear the page in
 * course (the tracker's pings go on for the last page until the next starts). The first page view
 * sets the tracker up, under the app's package name as its account.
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
        TrackingModule.initialize(context, context.packageName)
        CompassTracker.startTracking(url)
        scrollView?.setOnScrollChangeListener(ScrollListener(ScrollDepthCalculator()))
    }

    @JvmStatic
    fun process(url: String, context: Context, scrollView: View?) = subscribe(url, context, scrollView)

    @JvmStatic
    fun release(context: Context) = reset(context)
}
