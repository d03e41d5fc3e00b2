/*
 * Reads the Airship channel id lazily on first access and caches it, using "" when the id is
 * absent.
 */
package app.tracking

import com.urbanairship.UAirship

object AirshipIds {
    val airshipChannelId: Lazy<String> = lazy {
        UAirship.shared().channel.id.orEmpty()
    }
}
