/*
 * Builds the navigator from a Context and attaches or detaches a KeyValueStore through paired
 * register and unregister calls.
 */
package injection

import android.content.Context
import app.navigation6.MiZonaNavigatorImpl
import app.share.KeyValueStore

interface ComponentRegistry {
    interface ComponentRegistryFactory {
        fun create(context: Context): MiZonaNavigatorImpl
    }

    fun register(registry: KeyValueStore)
    fun unregister(registry: KeyValueStore)
}
