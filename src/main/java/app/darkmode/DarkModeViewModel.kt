/*
 * Holds the navigator and key-value store for dark-mode actions, built by a nested factory so a
 * ViewModelProvider can hand both in.
 */
package app.darkmode

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.share.KeyValueStore
import state.DarkModeNavigator

class DarkModeViewModel(
    val navigator: DarkModeNavigator,
    val sessionData: KeyValueStore
) : ViewModel() {
    class DarkModeViewModelFactory(
        val navigator: DarkModeNavigator,
        val sessionData: KeyValueStore
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * Ignores modelClass and always returns a DarkModeViewModel, cast unchecked to T.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            DarkModeViewModel(navigator, sessionData) as T
    }
}
