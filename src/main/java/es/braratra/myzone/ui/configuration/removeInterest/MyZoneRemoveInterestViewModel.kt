package es.braratra.myzone.ui.configuration.removeInterest

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.share.KeyValueStore
import app.tracking.TrackingSession
import myzone.MyZoneRepository

class MyZoneRemoveInterestViewModel(
    val myZoneRepository: MyZoneRepository,
    val sessionData: KeyValueStore,
    val analytics: TrackingSession,
    val context: Context
) : ViewModel() {

    /**
     * Idle is the initial value; removeInterestCoroutine posts Removed or Failed and never sets
     * Idle again.
     */
    sealed class RemoveInterestState {
        object Removed : RemoveInterestState()
        object Failed : RemoveInterestState()
        object Idle : RemoveInterestState()
    }
    val state = MutableLiveData<RemoveInterestState>(RemoveInterestState.Idle)
    var pendingCount = 0

    @Suppress("UNCHECKED_CAST")
    class MyZoneRemoveInterestViewModelFactory(
        private val myZoneRepository: MyZoneRepository,
        private val sessionData: KeyValueStore,
        private val analytics: TrackingSession,
        private val context: Context
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * modelClass is ignored; every request returns this view model type.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return MyZoneRemoveInterestViewModel(
                myZoneRepository, sessionData, analytics, context
            ) as T
        }
    }

}
