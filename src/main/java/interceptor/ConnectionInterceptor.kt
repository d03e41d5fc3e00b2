/*
 * Checks connectivity on every call before passing it on. With no connection, it logs the request
 * URL through the given logger, and the request never reaches the rest of the chain.
 */
package interceptor

import app.logging.Logger
import app.network2.NetworkStatus
import com.soltanor.core.data.network.commons.error.NoConnectionException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Fails a request at once, with NoConnectionException, when the system has no network.
 */
class ConnectionInterceptor(
    private val networkStatus: NetworkStatus,
    private val crashLogger: Logger
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        if (!networkStatus.isConnected()) {
            Logger.logDebug(crashLogger, "No connection for ${chain.request().url}")
            throw NoConnectionException()
        }
        return chain.proceed(chain.request())
    }
}
