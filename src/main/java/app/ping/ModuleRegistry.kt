/*
 * Holds an initially empty `handlers` map keyed by string. Its init block passes `e_2.c` a lambda
 * that builds a `TrackingClient` from `ServiceLocator`'s client, settings and storage.
 */
package app.ping

import com.galrerel.compass.core.model.multimedia.a_2
import com.cyratra.android.utils.e_2
import app.usecase.ServiceLocator
import tracking.TrackingClient
import tracking.TrackingConfig

class ModuleRegistry(config: TrackingConfig) {
    val handlers = HashMap<String, Pair<Int, (a_2, () -> Unit) -> Unit>>()

    init {
        e_2.c {
            val storage = ServiceLocator.storage
            val client = ServiceLocator.client
            val settings = ServiceLocator.settings
            TrackingClient(client, settings, storage)
        }
    }
}
