package app.tracking3

import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import app.serialization.AnalyticsSender
import app.storage.RequestState
import com.galrerel.compass.core.ping.IngestPingEmitter
import data.repository.Repository
import kotlinx.coroutines.Dispatchers
import network.ServerRedirect
import okhttp3.OkHttpClient
import storage2.Storage

/**
 * The engagement tracker's parts, each made once on first use: the store, the page state, the
 * sender and the ping emitter. [initialize] gives them the application context and the account.
 */
object TrackingModule {

    private lateinit var context: Context

    val service: Lazy<Any> = lazy { Storage(context, Dispatchers.IO) }

    val tracker: Lazy<Any> = lazy { RequestState(service.value as Storage) }

    val httpClient: Lazy<Any> = lazy { AnalyticsSender(OkHttpClient.Builder().addInterceptor(ServerRedirect).build()) }

    val pingEmitter: Lazy<Any> = lazy {
        IngestPingEmitter(Repository(tracker.value as RequestState, httpClient.value as AnalyticsSender, service.value as Storage))
    }

    /**
     * Sets the tracker up for [accountId]. The first time it takes the context and has the ping
     * emitter follow the app's going to the background and back (called on the main thread).
     */
    fun initialize(context: Context, accountId: String) {
        if (!this::context.isInitialized) {
            this.context = context.applicationContext
            ProcessLifecycleOwner.get().lifecycle.addObserver(pingEmitter.value as IngestPingEmitter)
        }
        (tracker.value as RequestState).tag = accountId
    }
}
