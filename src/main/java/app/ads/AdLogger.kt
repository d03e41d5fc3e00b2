package app.ads

import app.share.KeyValueStore
import timber.log.Timber

class AdLogger(val sessionData: KeyValueStore) {

    /**
     * Logs [s] and the exception when the session data contains "LOG_LEVEL".
     */
    fun logError(s: String?, e: Exception?) {
        // Only the presence of "LOG_LEVEL" matters here; its value is never read.
        if (sessionData.contains("LOG_LEVEL")) {
            Timber.d("type: %s", s)
            Timber.e(e)
        }
    }
}
