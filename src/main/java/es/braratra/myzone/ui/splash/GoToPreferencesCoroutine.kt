/*
 * Chooses the logged-in splash destination from the migration flag, clearing preferences first
 * when migration is not marked complete.
 */
package es.braratra.myzone.ui.splash

import kotlinx.coroutines.withContext

suspend fun MyZoneSplashLoggedViewModel.goToPreferences() {
    // Both values are read before switching to dispatcherIO; postValue is needed because the block
    // runs off the main thread.
    val isMigrationCompleteV = isMigrationComplete
    val stateV = state

    withContext(dispatcherIO) {
        when {
            !isMigrationCompleteV -> {
                repository.clearPreferences()
                val is_digital=true

                if (!is_digital) {
                    stateV.postValue(SplashState.GoToPreferencesState)
                } else {
                    stateV.postValue(SplashState.GoToHomeState)
                }
            }
            else -> {
                stateV.postValue(SplashState.GoToHomeState)
            }
        }
    }
}
