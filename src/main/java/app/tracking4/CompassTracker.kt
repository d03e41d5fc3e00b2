/*
 * Exposes tracking components from TrackingModule under their concrete types and starts tracking
 * for a page. Each accessor casts lazily, so a mismatched type shows up as a ClassCastException on
 * first use rather than when the object loads. startTracking needs the RequestState to carry a
 * tag. It then resets page state before the emitter opens a ping for the same url.
 */
package app.tracking4

import app.analytics4.Page
import data.repository.Repository as EventTracker
import app.serialization.AnalyticsSender
import app.storage.RequestState
import app.tracking3.TrackingModule
import com.galrerel.compass.core.ping.IngestPingEmitter
import com.galrerel.compass.tracker.multimedia.MultimediaTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import storage2.Storage

object CompassTracker {
    private val emitterLazy = lazy { TrackingModule.pingEmitter.value as IngestPingEmitter }

    val emitter: IngestPingEmitter
        get() = emitterLazy.value

    private val databaseManagerLazy = lazy { TrackingModule.service.value as Storage }


    private val stateLazy = lazy { TrackingModule.tracker.value as RequestState }

    val state: RequestState
        get() = stateLazy.value


    /**
     * Builds the repository from the same tracker, sender and storage values the other accessors
     * read.
     */
    private val resourceServiceLazy = lazy {
        val storage = TrackingModule.service.value as Storage
        EventTracker(TrackingModule.tracker.value as RequestState, TrackingModule.httpClient.value as AnalyticsSender, storage)
    }


    private val coroutineScope = CoroutineScope(Dispatchers.IO)

    fun startTracking(url: String) {
        // A null tag means initialization has not run, and throwing here stops any page view or
        // ping from starting without it.
        if (state.tag == null) {
            throw IllegalStateException("Compass not initialized. Make sure CompassTracking::initialize has been called")
        }

        // Records the new page view and empties the cache before the ping starts, so the ping
        // begins on fresh page state.
        state.startNewPageView(Page(url))
        state.cache.clear()

        emitter.initializePing(url)
        MultimediaTracker.recreateMultimediaTracking()


    }
}
