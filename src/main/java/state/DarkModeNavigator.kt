package state

import android.os.Bundle

/**
 * Opens the main screen with the given extras once the appearance (or the edition) has been chosen.
 */
interface DarkModeNavigator {
    fun openMain(bundle: Bundle?)
}
