/*
 * Exposes a LiveData view state that starts at Loading and becomes Render whenever the
 * repository's state flow emits a list. Each emission keeps only active interests, sorts them with
 * ItemComparator and pairs them with the attendance value from MatchInfo. The nested factory hands
 * its four dependencies straight to the constructor.
 */
package app.mynews

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.model2.MatchInfo
import app.model5.Interest
import app.share.KeyValueStore
import app.tracking.TrackingSession
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import myzone.MyZoneRepository

 class MyZoneMyNewsViewModel(private val myZoneRepository: MyZoneRepository, private val infoLocalDataSource: MatchInfo, private val sessionData: KeyValueStore, private val analytics: TrackingSession) : ViewModel() {
    val state = MutableLiveData<ViewState>()
    private val itemsFlow: MutableStateFlow<List<Interest>?> = MutableStateFlow(null)

    init {
        state.value = ViewState.Loading
        viewModelScope.launch {
            // Null emissions are dropped, so the state stays Loading until the repository first
            // supplies a list; collecting stops when viewModelScope is cancelled.
            myZoneRepository.getStateFlow().filterNotNull().collect { items ->
                state.value = ViewState.Render(items.filter{it.active}.sortedWith(ItemComparator()), infoLocalDataSource.attendance)
            }
        }
    }

    class ViewModelFactory(
        private val myZoneRepository: MyZoneRepository,
        private val infoLocalDataSource: MatchInfo,
        private val sessionData: KeyValueStore,
        private val analytics: TrackingSession
    ) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return MyZoneMyNewsViewModel(myZoneRepository, infoLocalDataSource, sessionData, analytics) as T
        }
    }
}
