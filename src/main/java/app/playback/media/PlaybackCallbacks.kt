/*
 * Hooks that are told when playback starts, pauses or stops.
 */
package app.playback.media

interface PlaybackCallbacks {
    fun onPlaybackStart()
    fun onPlaybackPause()
    fun onPlaybackStop()
}
