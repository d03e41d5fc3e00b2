/*
 * Process-wide, nullable MediaBrowserCompat slot; @JvmField exposes it to Java as a plain static
 * field.
 */
package app.playback.media

import android.support.v4.media.MediaBrowserCompat

object MediaBrowserHolder {
    @JvmField
    var mediaBrowser: MediaBrowserCompat? = null
}
