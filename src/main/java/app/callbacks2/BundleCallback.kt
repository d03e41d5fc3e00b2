package app.callbacks2

import android.os.Bundle

/**
 * A pair of hooks that move state into and out of a Bundle.
 */
interface BundleCallback {
    // método para restaurar/guardar estado
    fun onRestoreState(savedState: Bundle)
    fun onSaveState(outState: Bundle)
}
