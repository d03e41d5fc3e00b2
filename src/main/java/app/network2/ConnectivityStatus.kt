package app.network2

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager

@SuppressLint("MissingPermission")
class ConnectivityStatus(val context: Context) : NetworkStatus {

    /**
     * Returns whether the system currently has an active network.
     */
    override fun isConnected(): Boolean {
        // Any active network counts, whatever its transport or whether it has been validated.
        return context.getSystemService(ConnectivityManager::class.java).activeNetwork != null
    }
}
