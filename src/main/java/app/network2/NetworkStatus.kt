package app.network2

/**
 * Exposes information about the network status of the host system
 */

interface NetworkStatus {
    /**
     * Is the system currently connected to any network?
     */
    fun isConnected(): Boolean
}
