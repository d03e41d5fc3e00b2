/*
 * Holds the state shared by NetworkMonitor's callback: the connectivity service, the dispatcher
 * for delayed checks, the logger and the list of active network keys.
 */
package app.network2

import android.content.Context
import android.net.ConnectivityManager
import app.dispatch.DispatcherProvider
import app.logging.Logger
import kotlinx.coroutines.CoroutineDispatcher

class NetworksAvailableManager(
    context: Context,
    dispatcher: DispatcherProvider,
    val crashLogger: Logger
) {

    val dispatcher: CoroutineDispatcher = dispatcher

    val connectivityManager: ConnectivityManager = context.getSystemService(ConnectivityManager::class.java)

    val activeNetworks: ArrayList<String> = ArrayList()

}
