/*
 * Holds the completion screen's state and button events as LiveData, starting in Ready; its nested
 * factory passes the tracking session and key-value store to each instance it creates.
 */
package es.braratra.myzone.ui.configuration.complete

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.share.KeyValueStore
import app.tracking.TrackingSession

internal class MyZoneConfigurationCompleteViewModel(
    val analytics: TrackingSession,
    val sessionData: KeyValueStore
) : ViewModel() {

    val state = MutableLiveData<CompleteState>()

    /** What the screen's button asks for: ShowMyZone, once the configuration is marked done. */
    val event = MutableLiveData<Event>()

    init {
        // postValue sets Ready asynchronously on the main thread, so state.value can still be null
        // right after construction.
        state.postValue(CompleteState.Ready)
    }

    class CompleteViewModelFactory(
        private val analytics: TrackingSession,
        private val sessionData: KeyValueStore
    ) : ViewModelProvider.NewInstanceFactory() {

        /**
         * Returns this view model whatever modelClass is requested.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return MyZoneConfigurationCompleteViewModel(analytics, sessionData) as T
        }
    }

    sealed class Event {
        object ShowMyZone : Event()
    }

    sealed class CompleteState {
        object Ready : CompleteState()
        object Idle : CompleteState()
    }
}
