/*
 * Holds the gallery detail screen's state. The action classes fill adsPositionsBo and then replace
 * the initial Loading value of uiState with Success or Error. They build the item list through
 * buildItemsWithAds, which places ad slots among the album's photos. A nested factory creates the
 * view model from its three dependencies.
 */
package gallery.viewmodel2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.data.AdsPositions
import app.frontpage.NewsDetailUseCase
import app.model2.MatchInfo
import app.newsdetail.model.NewsVO
import editorial.items.EditorialItem
import es.braratra.sdosproject.data.dto.gallery.GalleryAlbumItemDTO
import kotlinx.coroutines.CoroutineDispatcher
import uistate.GalleryUIState

class GalleryDetailViewModel(
    val getNewsDetailInformation: NewsDetailUseCase,
    val fenraNixLocalDataSource: MatchInfo,
    val dispatcherIo: CoroutineDispatcher,
) : ViewModel() {

    val uiState: MutableLiveData<GalleryUIState> = MutableLiveData(GalleryUIState.Loading)
    /**
     * Set by InitializeNewsAction, and RequestNewsDetailAction reads it, so reading it before that
     * call throws.
     */
    lateinit var adsPositionsBo: AdsPositions

    fun initializeNews(galleryDetail: NewsVO) = InitializeNewsAction(this, galleryDetail).execute()

    suspend fun requestNewsDetailInformation(galleryDetail: NewsVO) = RequestNewsDetailAction(this, galleryDetail).execute()

    /**
     * Each ad slot goes just before the photo at its index. With firstAd 2, intervalAd 3 and maxAd
     * 2, ads come before indexes 2 and 5, and index 8 gets none because the count is used up. A
     * null list gives an empty list, and null photo fields become empty strings.
     */
    fun buildItemsWithAds(
        galleryMediaDTOs: List<GalleryAlbumItemDTO>?,
        adsInfo: AdsPositions,
    ): ArrayList<EditorialItem> {
        val items = ArrayList<EditorialItem>()

        var adPositionCount = 0
        galleryMediaDTOs?.forEachIndexed { index, data ->
            if (adPositionCount < adsInfo.maxAd) {
                if (index == adsInfo.firstAd || ((index - adsInfo.firstAd) % adsInfo.intervalAd == 0 && index > adsInfo.firstAd)) {
                    items.add(EditorialItem.RobaAdItem("ad-$adPositionCount", adPositionCount))
                    adPositionCount++
                }
            }
            editorial.items.EditorialItem.ArticleItem(
                url = data.url ?: "",
                title = "",
                caption = data.caption ?: "",
                author = data.author ?: "",
            ).let { items.add(it) }
        }

        return items
    }

    class GalleryDetailViewModelFactory(
        private val getNewsDetailInformation: NewsDetailUseCase,
        private val fenraNixLocalDataSource: MatchInfo,
        private val dispatcherIo: CoroutineDispatcher,
    ) :
        ViewModelProvider.NewInstanceFactory() {
        /**
         * modelClass is ignored, and the unchecked cast assumes this view model was asked for.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return GalleryDetailViewModel(
                getNewsDetailInformation = getNewsDetailInformation,
                fenraNixLocalDataSource = fenraNixLocalDataSource,
                dispatcherIo = dispatcherIo
            ) as T
        }
    }

}
