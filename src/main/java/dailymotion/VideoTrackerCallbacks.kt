/*
 * Lists the video and ad playback events a video tracker handles.
 */
package dailymotion

interface VideoTrackerCallbacks {
    fun onStart()
    fun onAdEnd(adName: String)
    fun onEnd()
    fun onHalfway()
    fun onAdStart(adName: String?)
    fun onAdSkip(adName: String?)
}
