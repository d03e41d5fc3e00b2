/*
 * Fetches the news detail through the use case. It posts Success with items interleaved with ads
 * when the response carries a gallery album, and Error otherwise. postValue lets this run off the
 * main thread.
 */
package gallery.viewmodel2

import app.frontpage.NewsDetailUseCase
import app.newsdetail.model.NewsVO
import uistate.GalleryUIState

class RequestNewsDetailAction(
    private val viewModel: GalleryDetailViewModel,
    private val galleryDetail: NewsVO,
) {

    suspend fun execute() {
        val getNewsDetailInformationUseCaseResponse =
            viewModel.getNewsDetailInformation.execute(
                NewsDetailUseCase.RequestValues(
                    newsVO = galleryDetail
                )
            )
        val news = getNewsDetailInformationUseCaseResponse?.news
        // A null response, null news or a news item without an album all lead to Error.
        if (news != null && news.galleryAlbumDto != null) {
            viewModel.uiState.postValue(
                GalleryUIState.Success(
                    viewModel.buildItemsWithAds(
                        news.galleryAlbumDto?.items,
                        viewModel.adsPositionsBo
                    )
                )
            )
        } else {
            viewModel.uiState.postValue(GalleryUIState.Error)
        }
    }
}
