/*
 * Holds the splash state for the My Zone interests check, along with the session store,
 * repository, IO dispatcher and navigator registry used by checkIsUserLogged and
 * InterestsCollector. The state moves between four variants, and the interests list is replaced by
 * each emission the collector handles.
 */
package es.braratra.myzone.ui.splash

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import injection.ComponentRegistry
import kotlinx.coroutines.CoroutineDispatcher
import app.model5.Interest
import myzone.MyZoneRepository
import app.share.KeyValueStore
import app.tracking.TrackingSession

class MyZoneSplashViewModel(
    val myZoneOutNavigator: ComponentRegistry,
    val sessionData: KeyValueStore,
    val repository: MyZoneRepository,
    val dispatcherIO: CoroutineDispatcher,
    val analytics: TrackingSession,
) : ViewModel() {

    val state = MutableLiveData<MyZoneSplashState>()
    /**
     * Starts empty and is overwritten by InterestsCollector on every non-null emission.
     */
    var interests: List<Interest> = ArrayList()
    val selectedItems = ArrayList<String>()
    /**
     * No state is set at construction, so observers get nothing until checkIsUserLogged or the
     * collector posts.
     */
    sealed class MyZoneSplashState {
        object LoadedState : MyZoneSplashState()
        object FailedState : MyZoneSplashState()
        object EmptyState : MyZoneSplashState()
        object NotLoggedState : MyZoneSplashState()
    }

    class MyZoneSplashViewModelFactory(
        private val myZoneOutNavigator: ComponentRegistry,
        private val sessionData: KeyValueStore,
        private val repository: MyZoneRepository,
        private val dispatcherIO: CoroutineDispatcher,
        private val analytics: TrackingSession,
    ) : ViewModelProvider.NewInstanceFactory() {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return MyZoneSplashViewModel(
                myZoneOutNavigator,
                sessionData,
                repository,
                dispatcherIO,
                analytics,
            ) as T
        }
    }
}
