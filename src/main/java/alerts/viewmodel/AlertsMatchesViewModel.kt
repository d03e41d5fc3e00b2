/*
 * Loads the match-alert setup for one interest key when the view model is built and exposes it
 * through uiState, which starts at Empty and ends at Render or a service error. The loaded service
 * is kept in interestService, and saveChanges later writes it back through the repository.
 * getTagNameMatches fills the two tag lists. The nested factory passes the constructor arguments
 * through so that ViewModelProvider can build the view model.
 */
package alerts.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.model5.ServiceData
import app.render.ScoreRenderState
import app.results.buildSportsAlerts
import app.share.KeyValueStore
import app.tracking.TrackingSession
import kotlinx.coroutines.launch
import myzone.MyZoneRepository

class AlertsMatchesViewModel(val repository: MyZoneRepository,
                             private val itemKey: String,
                             private val itemName: String,
                             private val itemType: String,
                             private val sessionData: KeyValueStore,
                             private val analytics: TrackingSession) : ViewModel(){

    /**
     * Tags added to or removed from the push channel by getTagNameMatches, kept in the order they
     * were applied; nothing here clears either list.
     */
    val subscribedTags = mutableListOf<String>()
    val unsubscribedTags = mutableListOf<String>()

    val uiState: MutableLiveData<ScoreRenderState> = MutableLiveData()

    /**
     * Set only in the success branch of init, so it must not be read before Render has been
     * posted.
     */
    lateinit var interestService: ServiceData

    init {
        uiState.value = ScoreRenderState.Empty
        viewModelScope.launch {

            val interest = repository.getInterestByKey(itemKey)
            val service = repository.getInterestServiceByKey(itemKey)
            val tags = repository.getInterest(itemKey)
            viewModelScope.launch {

                // A null interest or service yields a ServiceError, while null tags only lead to
                // an empty event list.
                if ((interest == null) || (service == null)) {
                    uiState.value = ScoreRenderState.ErrorState.ServiceError()
                } else {
                    interest.copy()
                    this@AlertsMatchesViewModel.interestService = service.copy()
                    // Only the events of the first sports alert are used; with no tags or no
                    // sports alerts the list is empty.
                    val filterDataList = tags?.alertsSports?.getOrNull(0)?.events ?: arrayListOf()
                    uiState.value = ScoreRenderState.Render(buildSportsAlerts(service,filterDataList))

                }
            }
        }
    }

    class MatchesViewModelFactory(private val repository: MyZoneRepository,
                                  private val itemKey: String,
                                  private val itemName: String,
                                  private val itemType: String,
                                  private val sessionData: KeyValueStore,
                                  private val analytics: TrackingSession
    ) :
        ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>)
            = AlertsMatchesViewModel(repository,itemKey,itemName,itemType,sessionData,analytics) as T
    }
}
