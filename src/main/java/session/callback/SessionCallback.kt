/*
 * Receives the key-value store and the login flag when the session changes.
 */
package session.callback

import app.share.KeyValueStore

interface SessionCallback {
    fun onSessionChanged(keyValueStore: KeyValueStore, isLoggedIn: Boolean)
}
