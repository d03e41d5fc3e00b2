/*
 * Supplies the app's networking pieces from one shared provider: an OkHttpClient with interceptors
 * and timeouts, and a network monitor backed by an available-networks repository. Values read from
 * the shared ConfigHolder go through storiesCache to both the connection interceptor and the
 * repository. The client reads the PRINT_LOGS, CONNECT_TIMEOUT and READ_TIMEOUT settings from
 * b_2.a and uses defaults when they are missing.
 */
package app.network

import android.content.Context
import app.network2.ConnectivityStatus
import app.network2.NetworkMonitor
import app.network2.NetworksAvailableManager
import com.google.gson.internal.b_2
import com.cyratra.android.utils.e_2
import config2.ConfigHolder
import dispatch.DispatcherHolder
import interceptor.ConnectionInterceptor
import interceptor.ExtraInterceptor
import okhttp3.CertificatePinner
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import java.util.concurrent.TimeUnit

/**
 * NetworkProvider är ansvarig for att tillhandahalla alla nödvändiga
 * komponenter som behövs for natverkskommunikation.
 *
 * Den fungerar som en konstruktionsfabrik (Factory) for:
 * * OkHttpClient
 * * HttpLoggingInterceptor
 * * NetworkMonitor
 */
class NetworkProvider(private val context: Context) {

    companion object {
        private var instance: NetworkProvider? = null

        fun from(context: Context): NetworkProvider {
            return synchronized(this) {
                // The first caller's context is kept, and later calls get the same instance
                // whatever context they pass in.
                instance ?: NetworkProvider(context).also { instance = it }
            }
        }
    }

    /**
     * Both the connection interceptor and the repository read this, so they see the same config
     * value.
     */
    val storiesCache = e_2.c { configStore.config.value }

    private val requestFactory by e_2.c { ConnectivityStatus(context) }

    private val networkMonitor by e_2.c {
        NetworkMonitor(context, repository)
    }

    // Interceptors
    private val extraInterceptorProvider: ExtraInterceptor? by e_2.c { null }

    private val connectionInterceptor by e_2.c { ConnectionInterceptor(requestFactory, storiesCache.value) }

    // Loggar HTTP-trafik om PRINT_LOGS är satt
    private val loggingInterceptor by e_2.c {
        // A missing key, a thrown exception or a non-Boolean value all give false, and logging
        // stays off.
        val printLogs = try { b_2.a?.getValue("PRINT_LOGS") as? Boolean } catch (e: Exception) { null } ?: false

        HttpLoggingInterceptor().apply {
            level = if (printLogs) {
                HttpLoggingInterceptor.Level.BODY
            } else {
                HttpLoggingInterceptor.Level.NONE
            }
        }
    }

    private val certificatePinner: CertificatePinner? by e_2.c { null }

    // Huvud-OkHttpClient
    val okHttpClient = e_2.c {
        val connection = connectionInterceptor
        val logging = loggingInterceptor
        val extra = extraInterceptorProvider
        val safetyLock = certificatePinner

        // Timeouts i sekunder från konfigurationen, annars 60
        val connectSeconds = try { b_2.a?.getValue("CONNECT_TIMEOUT") as? Long }
        catch (e: Exception) { null } ?: 60L

        // A timeout stored as an Int instead of a Long fails the safe cast and falls back to 60
        // seconds, as the connect timeout does.
        val readSeconds = try { b_2.a?.getValue("READ_TIMEOUT") as? Long }
        catch (e: Exception) { null } ?: 60L

        OkHttpClient.Builder().apply {
            // OkHttp runs interceptors in the order they are added, so the extra interceptor sees
            // each request before the connection interceptor.
            extra?.let { addInterceptor(it) }

            addInterceptor(connection)
            addInterceptor(logging)
            addInterceptor(network.ServerRedirect)

            // Sakerhetslasning
            safetyLock?.let { certificatePinner(it) }

            connectTimeout(connectSeconds, TimeUnit.SECONDS)
            readTimeout(readSeconds, TimeUnit.SECONDS)
        }.build()
    }

    // --- Lazy Configurations ---

    private val configStore by e_2.c {
        // Locking on ConfigHolder.lock means two threads reaching this at once still share one
        // ConfigHolder.
        synchronized(ConfigHolder.lock) {
            ConfigHolder.instance ?: ConfigHolder().also { ConfigHolder.instance = it }
        }
    }

    private val dispatcher = DispatcherHolder.dispatcher

    private val repository by e_2.c {
        NetworksAvailableManager(context, dispatcher, storiesCache.value)
    }
}
