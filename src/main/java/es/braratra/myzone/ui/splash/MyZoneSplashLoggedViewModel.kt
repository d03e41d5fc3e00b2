/*
 * Keeps the splash state for the logged-in path as LiveData and clears the repository preferences
 * as soon as it is created. The state starts as IdleState and moves to NotLoggedState only if
 * clearing returns Result.Success, so a failure leaves it idle. goToPreferences reads the
 * migration flag and this state.
 */
package es.braratra.myzone.ui.splash

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import myzone.MyZoneRepository
import app.share.KeyValueStore
import app.tracking.TrackingSession
import app.util2.Result

class MyZoneSplashLoggedViewModel(
    val analytics: TrackingSession,
    val repository: MyZoneRepository,
    val sessionData: KeyValueStore,
    val dispatcherIO: CoroutineDispatcher,
) : ViewModel() {
    /**
     * Read once at construction. Only the key's presence counts, not its stored value, and later
     * changes to the store are not seen.
     */
    val isMigrationComplete = sessionData.contains("IS_MIGRATION_COMPLETE")
    val state = MutableLiveData<SplashState>()

    init {
        state.value = SplashState.IdleState

        viewModelScope.launch(dispatcherIO) {
            val result = repository.clearPreferences()
            //Despues de limpiar las preferencias pasamos a login
            if (result is Result.Success) {
                state.postValue(SplashState.NotLoggedState)
            }
        }
    }

    class SplashViewModelFactory(
        private val analytics: TrackingSession,
        private val repository: MyZoneRepository,
        private val sessionData: KeyValueStore,
        private val dispatcherIO: CoroutineDispatcher,
    ) : ViewModelProvider.NewInstanceFactory() {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is not checked, so every request builds this view model type.
            return MyZoneSplashLoggedViewModel(
                analytics,
                repository,
                sessionData,
                dispatcherIO,
            ) as T
        }
    }
}
