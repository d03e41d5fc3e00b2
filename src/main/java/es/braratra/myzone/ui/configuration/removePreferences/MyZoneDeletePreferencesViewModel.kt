/*
 * Holds the outcome of a preference reset as LiveData, and a factory builds the view model from
 * its three dependencies. The view model runs no work itself: RestartPreferencesCoroutine calls
 * its repository and writes its state, moving it from loading to success or error.
 */
package es.braratra.myzone.ui.configuration.removePreferences

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import myzone.MyZoneRepository
import app.share.KeyValueStore
import app.tracking.TrackingSession

class MyZoneDeletePreferencesViewModel(
        val myZoneRepository: MyZoneRepository,
        val sessionData: KeyValueStore,
        val analytics: TrackingSession
) : ViewModel() {

    val state = MutableLiveData<DeletePreferencesState>()

    /**
     * Each state is a stateless subclass with one shared instance, so observers can tell the
     * states apart by type or by that instance.
     */
    abstract class DeletePreferencesState {
        class LoadingState : DeletePreferencesState() {
            companion object {
                val instance = LoadingState()
            }
        }

        class SuccessState : DeletePreferencesState() {
            companion object {
                val instance = SuccessState()
            }
        }

        class ErrorState : DeletePreferencesState() {
            companion object {
                val instance = ErrorState()
            }
        }
    }

    class MyZoneDeletePreferencesViewModelFactory(
        val myZoneRepository: MyZoneRepository,
        val sessionData: KeyValueStore,
        val analytics: TrackingSession
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * Ignores modelClass and casts the new view model to T.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
                MyZoneDeletePreferencesViewModel(
                        myZoneRepository,
                        sessionData,
                        analytics
                ) as T
    }
}
