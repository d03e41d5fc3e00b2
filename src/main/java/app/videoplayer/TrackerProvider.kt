/*
 * Supplies the tracker, which is typed as VideoPlayerInjector.
 */
package app.videoplayer

interface TrackerProvider {
    val tracker: VideoPlayerInjector
}
