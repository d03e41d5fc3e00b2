package app.map

/**
 * Callbacks come in two groups: lifecycle ones, then user and location ones from onLocationChanged
 * on.
 */
interface MapListener {

    /**
     * Called when Map wants to open.
     */
    fun onOpen()

    /**
     * Called when Map has been closed
     */
    fun onClose()

    /**
     * Called when Map is going to start presenting its contents.
     */
    fun onStart()

    /**
     * Called when Map has been stopped.
     */
    fun onStop()

    /**
     * Called when Map has been refreshed.
     */
    fun onRefresh()



    /**
     * Latitude comes before longitude, the same order MapEventListener.onRegionChanged uses.
     */
    fun onLocationChanged(latitude: Double, longitude: Double)

    fun onRetry()

    fun onQueryChanged(query: String)

    fun onItemSelected(item: String)

    fun onDismiss()
}
