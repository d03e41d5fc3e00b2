/*
 * Maps MapListener callbacks onto tracker events; onRetry reports the end of the ad last named in
 * onItemSelected.
 */
package dailymotion

import app.map.MapListener

class PlayerEventListener(tracker: VideoTracker) : MapListener {

    var halfwayReported = false
    val tracker: VideoTrackerCallbacks = tracker
    var currentAdName: String = ""

    override fun onOpen() {
        tracker.onEnd()
    }

    override fun onClose() {
        tracker.onStart()
    }

    override fun onStart() {
        halfwayReported = false
    }

    override fun onStop() {}

    override fun onRefresh() {}

    override fun onLocationChanged(current: Double, total: Double) {
        // Fires once per onStart: with current 30 of total 60 the ratio hits 0.5, and later
        // positions do nothing until onStart clears the flag.
        if (!halfwayReported && current / total >= 0.5) {
            tracker.onHalfway()
            halfwayReported = true
        }
    }

    override fun onRetry() {
        tracker.onAdEnd(currentAdName)
    }

    override fun onQueryChanged(query: String) {
        tracker.onAdSkip(query)
    }

    override fun onItemSelected(adName: String) {
        tracker.onAdStart(adName)
        currentAdName = adName
    }

    override fun onDismiss() {}
}
