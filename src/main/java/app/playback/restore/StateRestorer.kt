/*
 * Restores the implementer's state from a saved instance Bundle, which must not be null.
 */
package app.playback.restore

import android.os.Bundle

interface StateRestorer {
    fun restoreState(savedInstanceState: Bundle)
}
