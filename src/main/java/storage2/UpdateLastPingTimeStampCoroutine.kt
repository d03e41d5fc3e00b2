/*
 * Saves the last ping timestamp in a launched coroutine, so the call returns without waiting for
 * the write.
 */
package storage2

import androidx.core.content.edit
import kotlinx.coroutines.launch

internal fun Storage.updateLastPingTimeStamp(timeStamp: Long) {
    scope.launch {
        preferences.edit {
            putLong(LAST_PING_TIME_STAMP_KEY, timeStamp)
        }
    }
}
