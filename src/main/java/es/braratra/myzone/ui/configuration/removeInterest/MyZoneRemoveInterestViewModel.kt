/*
 * Holds the remove-interest flow's observable state, which starts at Idle, along with a
 * pendingCount counter. It exposes suspend entry points, each running a helper object inside
 * coroutineScope with this view model passed in. The removal itself is done by the
 * removeInterestCoroutine extension, which posts Removed or Failed to this state.
 */
package es.braratra.myzone.ui.configuration.removeInterest

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.share.KeyValueStore
import app.tracking.TrackingSession
import kotlinx.coroutines.coroutineScope
import myzone.MyZoneRepository
import myzone.removeinterest.CheckInterestListSizeContinuation
import myzone.removeinterest.TagsGameMatchesRemover
import myzone.removeinterest.TagsNameNewsRemover

/**
 * Extension functions can reach only public members, so removeInterestCoroutine relies on
 * myZoneRepository and state being public here.
 */
class MyZoneRemoveInterestViewModel(
    val myZoneRepository: MyZoneRepository,
    val sessionData: KeyValueStore,
    val analytics: TrackingSession,
    val context: Context
) : ViewModel() {

    sealed class RemoveInterestState {
        object Removed : RemoveInterestState()
        object Failed : RemoveInterestState()
        object Idle : RemoveInterestState()
    }
    /**
     * Stays Idle until a removal posts Removed or Failed.
     */
    val state = MutableLiveData<RemoveInterestState>(RemoveInterestState.Idle)
    /**
     * Stays 0 until checkInterestListSize has run.
     */
    var pendingCount = 0

    /** Takes off the push channel the tags of the interest's news priority of that name ("high", "low"). */
    suspend fun removeInterestTags(interestId: String, name: String) = coroutineScope(TagsNameNewsRemover(this, interestId, name))

    /** Takes off the push channel the tags of the interest's match events. */
    suspend fun removeInterestMatches(interestId: String) = coroutineScope(TagsGameMatchesRemover(this, interestId))

    /** Keeps pendingCount at the size of the user's interests. */
    suspend fun checkInterestListSize() = coroutineScope(CheckInterestListSizeContinuation(this))

    /**
     * Builds the view model from its four dependencies whatever modelClass is requested.
     */
    @Suppress("UNCHECKED_CAST")
    class MyZoneRemoveInterestViewModelFactory(
        private val myZoneRepository: MyZoneRepository,
        private val sessionData: KeyValueStore,
        private val analytics: TrackingSession,
        private val context: Context
    ) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return MyZoneRemoveInterestViewModel(
                myZoneRepository, sessionData, analytics, context
            ) as T
        }
    }

}
