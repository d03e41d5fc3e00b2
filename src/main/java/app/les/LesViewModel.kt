package app.les

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.les.mapper.LocalDataFactory
import app.les.mapper.NetworkDataFactory
import app.les.mapper.RemoteDataFactory
import app.les.model.BaseBusiness
import app.viewmodel3.BaseViewModel
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Mutable fields are posted from coroutines, and views observe the read-only LiveData aliases.
 */
class LesViewModel(
    dispatcher: CoroutineDispatcher,
    val getLesInfo: LocalDataFactory,
    val getTwitterOembed: RemoteDataFactory,
    val getTikTokOembed: NetworkDataFactory
) : BaseViewModel(dispatcher) {

    val lesList = MutableLiveData<List<BaseBusiness>>()
    val emptyState = MutableLiveData<Boolean>()
    val nextPageLoading = MutableLiveData<Boolean>()
    var hasMorePages: Boolean = false
    /**
     * Empty until a successful load stores the response title.
     */
    var nextPageToken: String = ""
    /**
     * obtainLesDataNextPage resets this to false on every outcome.
     */
    var loadingNextPage: Boolean = false

    val lesListLive: LiveData<List<BaseBusiness>> = lesList
    val emptyStateLive: LiveData<Boolean> = emptyState
    val nextPageLoadingLive: LiveData<Boolean> = nextPageLoading

    /**
     * Loads the first page of the live event [pageCursor], newest first.
     */
    fun loadLesData(pageCursor: String) {
        nextPageToken = ""
        launch { obtainLesData(pageCursor, false) }
    }

    /**
     * Appends the next page of the live event [pageCursor], once at a time and only while the last
     * page read named one.
     */
    fun obtainNextPage(pageCursor: String) {
        if (loadingNextPage || nextPageToken.isEmpty()) return
        loadingNextPage = true
        nextPageLoading.postValue(true)
        launch { obtainLesDataNextPage(pageCursor) }
    }

    /**
     * The retry: the live event [eventId] is read again from its first page.
     */
    fun clearAndAddFutureItems(eventId: String) = loadLesData(eventId)

    /**
     * Fetches the TikTok embed of a card, which the card then shows.
     */
    fun loadExtraEntity(item: ViewEntity.LiveTextViewEntity) {
        launch { fetchTikTokOembed(item) }
    }

    /**
     * Fetches the Twitter embed of a card, which the card then shows.
     */
    fun loadExtrasEntity(item: ViewEntity.LiveScoreViewEntity) {
        launch { fetchTwitterOembed(item) }
    }
}
