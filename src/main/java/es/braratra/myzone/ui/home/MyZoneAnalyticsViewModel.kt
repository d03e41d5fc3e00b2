package es.braratra.myzone.ui.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.menu.sort.setAlertsNewsConfigContinuation
import app.model5.Interest
import es.braratra.data.model.myzone.MyZoneConfigurationTypeBo
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import myzone.MyZoneRepository
import timber.log.Timber

/**
 * ViewModel for analytics tracking in the MyZone Home feature.
 *
 * Collects the interests flow from the repository; [HomeItemsCollector]
 * turns each emission into UI state.
 *
 * @param myZoneRepository The MyZone data repository
 */
class MyZoneAnalyticsViewModel(
    val myZoneRepository: MyZoneRepository
) : ViewModel() {

    /** Observable UI state for the home screen */
    val uiState = MutableLiveData<HomeUiState>()

    /** Current list of all user interests */
    var items: List<Interest> = arrayListOf()

    val pendingItems = arrayListOf<Interest>()

    init {
        // Start in loading state
        uiState.value = HomeUiState.Loading

        // The flow keeps emitting, so the logging and per-interest jobs below run once,
        // after the first emission, using the items from that emission.
        viewModelScope.launch {
            // Collect the interests flow from the repository; HomeItemsCollector updates the UI state
            val collector = HomeItemsCollector(this@MyZoneAnalyticsViewModel)
            var configured = false
            myZoneRepository.stateFlow().onEach { value ->
                collector.emit(value)
                if (!configured) {
                    configured = true
                    Timber.d("LISTA INTERESES $items")

                    // One job per current interest
                    items.forEach { interest ->
                        viewModelScope.launch {
                            // Each interest gets its own coroutine, so they run independently and are
                            // cancelled with viewModelScope.
                            setAlertsNewsConfigContinuation(this@MyZoneAnalyticsViewModel, interest)
                        }
                    }
                }
            }.collect()
        }
    }

    /**
     * Extract display labels from a list of interests.
     * Uses alias if available, otherwise name.
     * If the item is a competition, use the name.
     */
    fun extractLabels(list: List<Interest>): ArrayList<String> {
        // One label per interest, in the order of the input list.
        return ArrayList<String>(list.size).apply {
            list.forEach { interest ->
                val label = if (interest.type == MyZoneConfigurationTypeBo.COMPETITION) {
                    interest.name
                } else if (interest.alias.isNullOrEmpty()) {
                    interest.name
                } else {
                    interest.alias
                }
                add(label)
            }
        }
    }

    /** Factory for creating [MyZoneAnalyticsViewModel] with required dependencies */
    class ViewModelFactory(val myZoneRepository: MyZoneRepository) : ViewModelProvider.NewInstanceFactory() {
        /**
         * The cast is unchecked because this factory always builds a MyZoneAnalyticsViewModel,
         * whatever modelClass is requested.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return MyZoneAnalyticsViewModel(myZoneRepository) as T
        }
    }
}
