package providers

import app.share.KeyValueStore

/**
 * Providers shared by the app's factories; the application sets them when it starts.
 */
object SharedProviders {
    @JvmField
    var keyValueStore: javax.inject.Provider<KeyValueStore>? = null
}
