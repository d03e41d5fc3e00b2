/*
 * Posts NotLoggedState when the session has no kind; otherwise it clears stored preferences and
 * hands each interests emission to an InterestsCollector.
 */
package es.braratra.myzone.ui.splash

import kotlinx.coroutines.withContext

suspend fun MyZoneSplashViewModel.checkIsUserLogged() {

    withContext(dispatcherIO) {
        if (sessionData.kind == null) {
            state.postValue(MyZoneSplashViewModel.MyZoneSplashState.NotLoggedState)
            return@withContext
        }
        //Clear preferences anyway
        repository.clearPreferences()

        repository.getStateFlow().collect(InterestsCollector(this@checkIsUserLogged))
    }
}
