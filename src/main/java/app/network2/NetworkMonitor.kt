/*
 * Tracks whether the device has a validated Wi-Fi or cellular connection and publishes it as a
 * ConnectionState. Construction registers a callback with the system. That callback adds and
 * removes network keys in the shared activeNetworks list of NetworksAvailableManager and writes
 * the state flow. A network becoming available sets the state straight away, while losing the last
 * network sets NONE only after a five-second wait, so a quick handover does not show a disconnect.
 */
package app.network2

import android.content.Context
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import app.logging.Logger
import android.net.ConnectivityManager
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Publishes the current [ConnectionState] in [connectionState], updated from a network callback.
 */

class NetworkMonitor(
    context: Context,
    networksAvailableManager: NetworksAvailableManager
) {
    /**
     * Stays NONE until the first matching network reports available; collectors then see each
     * later change.
     */
    val connectionState: MutableStateFlow<ConnectionState> =
        MutableStateFlow(ConnectionState.NONE)

    init {
        val connectivityManager = context.getSystemService(ConnectivityManager::class.java)
        val connectivityCallback =
            ConnectivityCallback(networksAvailableManager, this)
        // Transport types are alternatives, so Wi-Fi or cellular networks match, but only if they
        // are also validated and not restricted; other networks never reach the callback.
        val networkRequest = NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED)
            .addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            .build()
        connectivityManager.registerNetworkCallback(networkRequest, connectivityCallback)
    }

    class ConnectivityCallback(
        private val networksAvailableManager: NetworksAvailableManager,
        private val networkMonitor: NetworkMonitor
    ) :
        android.net.ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            // Read before the add, so the restore message is logged only on the step from no
            // tracked network to one.
            val previousActive = networksAvailableManager.activeNetworks.isNotEmpty()
            if (!previousActive) {
                Logger.logDebug(
                    networksAvailableManager.crashLogger,
                    "NetworksAvailableManager restoring connection!"
                )
            }
            networksAvailableManager.activeNetworks.add(network.toString())
            Logger.logDebug(
                networksAvailableManager.crashLogger,
                "NetworksAvailableManager added $network"
            )

            // The newest available network decides the state, even if another is already tracked;
            // missing capabilities or any other transport give NONE.
            networkMonitor.connectionState.value =
                networksAvailableManager.connectivityManager.getNetworkCapabilities(network)
                    ?.let { networkCapabilities ->
                        when {
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> ConnectionState.WIFI
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> ConnectionState.CELLULAR
                            else -> {
                                ConnectionState.NONE
                            }
                        }
                    } ?: ConnectionState.NONE
        }

        override fun onLost(network: Network) {
            networksAvailableManager.activeNetworks.remove(network.toString())
            Logger.logDebug(
                networksAvailableManager.crashLogger,
                "NetworksAvailableManager lost current $network"
            )

            // When other networks remain, the state follows their transports; Wi-Fi wins.
            if (networksAvailableManager.activeNetworks.isNotEmpty()) {
                // Networks are matched by their string form, the same key onAvailable stored;
                // networks whose capabilities can no longer be read are dropped.
                val remaining = networksAvailableManager.connectivityManager.allNetworks
                    .filter { networksAvailableManager.activeNetworks.contains(it.toString()) }
                    .mapNotNull { networksAvailableManager.connectivityManager.getNetworkCapabilities(it) }
                // For example, losing Wi-Fi while cellular remains gives CELLULAR; if no remaining
                // network shows either transport, the state is left as it was.
                networkMonitor.connectionState.value = when {
                    remaining.any { it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) } -> ConnectionState.WIFI
                    remaining.any { it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) } -> ConnectionState.CELLULAR
                    else -> networkMonitor.connectionState.value
                }
            }

            // Each loss launches a separate coroutine on the manager's dispatcher.
            CoroutineScope(networksAvailableManager.dispatcher).launch {
                // A lost network may soon be followed by a new available one,
                // so wait before reporting that no connection is left.
                delay(TimeUnit.SECONDS.toMillis(5))

                // The list is read again after the wait; if a network came back meanwhile, the
                // state set by onAvailable is kept.
                if (networksAvailableManager.activeNetworks.isEmpty()) {
                    Logger.logDebug(
                        networksAvailableManager.crashLogger,
                        "NetworksAvailableManager no active connections!"
                    )
                    networkMonitor.connectionState.value = ConnectionState.NONE
                }
            }
        }
    }

}
