/*
 * Gives implementers access to a TrackerProvider.
 */
package app.videoplayer

interface TrackerOwner {
    val trackerProvider: TrackerProvider
}
