/*
 * Relays the captured currentTime and duration to the view's player listener; does nothing without
 * one.
 */
package app.callback

import com.nordetor.videoplayers.views.YTWebView

class TimeUpdateTask(
    val view: YTWebView,
    val currentTime: Double,
    val duration: Double,
) : Runnable {
    override fun run() {
        view.mPlayerEventListener?.onRegionChanged(currentTime, duration)
    }
}
