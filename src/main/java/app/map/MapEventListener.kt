package app.map

import androidx.annotation.RestrictTo

/**
 * Listener of map events
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
internal interface MapEventListener {

    /**
     * Called when Map is going to start presenting its contents.
     */
    fun onShow()

    /**
     * Called when Map has been hidden.
     */
    fun onHide()

    /**
     * called when map is paused
     */
    fun onPause()

    /**
     * called when map is resumed
     */
    fun onResume()

    /**
     * called when map has an error loading it
     */
    fun onError()

    /**
     * called when the visible map region changes
     */
    fun onRegionChanged(latitude: Double, longitude: Double)
}
