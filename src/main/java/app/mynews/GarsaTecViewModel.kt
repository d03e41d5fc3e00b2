/*
 * Drives a search-results screen: it starts in Loading, keeps the repository's active interests
 * sorted by order, and runs one search keyed by the user id and listKeys. On success the results
 * become feed items on the IO dispatcher, with ad placeholders inserted when an ads configuration
 * exists, and Render is posted. On failure Error is posted. The nested factory passes the same
 * dependencies straight into the constructor.
 */
package app.mynews

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.data.AdsPositions
import app.fetch.StringFetcher
import app.logging.Logger
import app.model5.Interest
import app.news.model2.FeedItem
import app.news.model2.toVo
import app.share.KeyValueStore
import app.sports.model.RssContentBO
import app.tracking.TrackingSession
import app.util2.Result
import app.misavia.MisaViaRepository
import competition.search.SearchDataSource
import injection.ComponentRegistry.ComponentRegistryFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import myzone.MyZoneRepository

class GarsaTecViewModel(
    val myZoneRepository: MyZoneRepository,
    val searchRepository: SearchDataSource,
    val authorLocalDataSource: StringFetcher,
    val myZoneOutNavigator: ComponentRegistryFactory,
    val detailTitle: String,
    val sessionData: KeyValueStore,
    val analytics: TrackingSession,
    val dispatcherIo: CoroutineDispatcher,
    val listKeys: List<String>,
    val misaViaRepository: MisaViaRepository
) : ViewModel() {

    /**
     * Observed by the view. It is set with value only in init; later updates use postValue because
     * they can come from the IO dispatcher.
     */
    val uiState = MutableLiveData<SearchViewState>()
    /**
     * Raw results of the latest successful search, kept unconverted.
     */
    var pendingItems: List<RssContentBO> = arrayListOf()
    /**
     * Active interests in ascending order. It stays null until the flow emits, and becomes null
     * again if the flow emits null.
     */
    var sortedItems: List<Interest>? = null


    init {
        uiState.value = SearchViewState.Loading
        viewModelScope.launch {
            myZoneRepository.getStateFlow().collect {
                val items = it?.filter { it.active }?.sortedWith(ItemOrderComparator())
                sortedItems = items
            }
        }
        viewModelScope.launch {
            val userId = myZoneRepository.getUserId()
            // Without a user id the search uses a fixed literal instead of failing.
            val response = searchRepository.search(
                    "app",
                    "as",
                    userId ?: "as.com",
                    ArrayList(listKeys)
            )
            when (response) {
                is Result.Success -> {
                    val results = response.value
                    val items = ArrayList<FeedItem>()
                    // The child coroutine runs on dispatcherIo, so the outer coroutine carries on
                    // and assigns pendingItems without waiting for Render to be posted.
                    viewModelScope.launch(dispatcherIo) {
                        val adPositions = myZoneRepository.getAdsConfigForMyZone()
                        if (adPositions != null) {
                            items.addAll(addAdsInConfigPositions(results, adPositions))
                        } else {
                            val res = results.mapIndexed { index, rssContentBO ->
                                rssContentBO.toVo(index, authorLocalDataSource)
                            }

                            items.addAll(res)
                        }
                        uiState.postValue(SearchViewState.Render(items))
                    }
                    pendingItems = results
                }
                is Result.Failure -> uiState.postValue(SearchViewState.Error)
            }

            val logged = myZoneRepository.getUserId()
            Logger.debug("DOMINIO, $logged")
        }
    }

    /**
     * Inserts an ad before the item at 1-based position firstAd and before every intervalAd-th
     * position after it, up to maxAd ads. Example: with firstAd 3, intervalAd 5 and maxAd 2, ten
     * items get ads before items 3 and 8, giving 12 entries; each ad id carries its zero-based
     * count.
     */
    private suspend fun addAdsInConfigPositions(items: List<RssContentBO>, data: AdsPositions): ArrayList<FeedItem> {
        val out = ArrayList<FeedItem>()
        var countAd = 0
        items.forEachIndexed { index, rssContentBO ->
            if (countAd < data.maxAd) {
                // && binds tighter than ||, so the interval test only counts past firstAd. An
                // intervalAd of zero throws ArithmeticException whenever a position other than
                // firstAd is checked.
                if (index + 1 == data.firstAd || (index + 1 - data.firstAd) % data.intervalAd == 0 && index + 1 > data.firstAd) {
                    out.add(FeedItem.RobaAd("ad-$countAd", countAd))
                    ++countAd
                }
            }
            out.add(rssContentBO.toVo(index, authorLocalDataSource))
        }
        return out
    }

    class GarsaTecViewModelFactory(
        private val myZoneRepository: MyZoneRepository,
        private val searchRepository: SearchDataSource,
        private val authorLocalDataSource: StringFetcher,
        private val myZoneOutNavigator: ComponentRegistryFactory,
        private val detailTitle: String,
        private val sessionData: KeyValueStore,
        private val analytics: TrackingSession,
        private val dispatcherIo: CoroutineDispatcher,
        private val listKeys: List<String>,
        private val misaViaRepository: MisaViaRepository
    ) : ViewModelProvider.NewInstanceFactory() {

        /**
         * modelClass is not consulted; the unchecked cast relies on the caller asking for
         * GarsaTecViewModel.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return GarsaTecViewModel(
                myZoneRepository,
                searchRepository,
                authorLocalDataSource,
                myZoneOutNavigator,
                detailTitle,
                sessionData,
                analytics,
                dispatcherIo,
                listKeys,
                misaViaRepository
            ) as T
        }
    }
}
