package app.network2

/**
 * The kind of network NetworkMonitor last saw come up; NONE when no matching network is left.
 */
enum class ConnectionState {
    NONE,
    WIFI,
    CELLULAR,
}
