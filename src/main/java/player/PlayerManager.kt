/*
 * Declares attach-by-id and release, and a factory turning a Context into a ContextNavigator.
 */
package player

import android.content.Context
import app.navigation6.ContextNavigator
import app.share.KeyValueStore

interface PlayerManager {
    fun attachPlayer(id: String, store: KeyValueStore)
    fun release()

    fun interface PlayerFactory {
        fun create(context: Context): ContextNavigator
    }
}
