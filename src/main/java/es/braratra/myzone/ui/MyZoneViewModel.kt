package es.braratra.myzone.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.model5.Interest
import app.share.KeyValueStore
import app.tracking.TrackingSession
import app.util2.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import myzone.MyZoneRepository
import timber.log.Timber

/**
 *
 * A class that represent a holder of the interests of a user.
 *
 * @property analytics The analytics session.
 * @property repository The [MyZoneRepository] this view model uses to load the interests of the user.
 * @property sessionData The [KeyValueStore] giving access to the session.
 * @property dispatcherIO The I/O dispatcher the loading runs on.
 */
class MyZoneViewModel(
        private val analytics: TrackingSession,
        private val repository: MyZoneRepository,
        private val sessionData: KeyValueStore,
        private val dispatcherIO: CoroutineDispatcher
) : ViewModel() {

    /**
     * This is read once, at construction, so later session changes are not reflected here.
     */
    private val isLoggedIn = sessionData.kind != null

    // the interests of the user
    var interests: List<Interest> = arrayListOf()

    /**
     * interests is assigned before Interests or Empty is posted, so observers can read it when
     * they react.
     */
    val state = MutableLiveData<MyZoneState>()

    private val pendingInterests = mutableListOf<Interest>()
    init {
        // postValue keeps only the latest pending value, so a fast result such as LoggedOut can
        // replace Loading before any observer sees it.
        state.postValue(MyZoneState.Loading)
        viewModelScope.launch(dispatcherIO) {
            // load the interests in the background
            launch {
                repository.getInterests()
            }
            // if user is not logged in there is no point in continuing from here
            if (!isLoggedIn) {
                state.postValue(MyZoneState.LoggedOut)
                return@launch
            }
            // Preferences are read only after clearing succeeds. On failure, interests stays empty
            // and Error is posted.
            when (val result = repository.clearPreferences()) {
                is Result.Success -> {
                    // save the user's interests
                    val services: List<Interest> = repository.getAllPreferences()
                    interests = services
                    Timber.d("getInterestList collect $interests")
                    if (interests.isEmpty()) {
                        state.postValue(MyZoneState.Empty)
                    } else {
                        state.postValue(MyZoneState.Interests)
                    }
                }
                is Result.Failure -> state.postValue(MyZoneState.Error)
            }
        }
    }

    sealed class MyZoneState {

        object Error : MyZoneState()

        object Loading : MyZoneState()

        object Interests : MyZoneState()

        object Empty : MyZoneState()

        object LoggedOut : MyZoneState()

    }

    class MyZoneViewModelFactory(
            private val analytics: TrackingSession,
            private val repository: MyZoneRepository,
            private val sessionData: KeyValueStore,
            private val dispatcherIO: CoroutineDispatcher
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * modelClass is ignored, so this factory always returns a MyZoneViewModel.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T = MyZoneViewModel(analytics, repository, sessionData, dispatcherIO) as T
    }

}
