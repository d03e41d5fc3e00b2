/*
 * Starts the gallery screen. It loads the ad positions, then shows items built from the album
 * already in the news item, or fetches the detail on the IO dispatcher when that album is missing.
 */
package gallery.viewmodel2

import androidx.lifecycle.viewModelScope
import app.newsdetail.model.NewsVO
import kotlinx.coroutines.launch
import uistate.GalleryUIState

class InitializeNewsAction(
    private val viewModel: GalleryDetailViewModel,
    private val galleryDetail: NewsVO,
) {

    fun execute() {
        // Must run first, because both branches read adsPositionsBo.
        viewModel.adsPositionsBo = viewModel.fenraNixLocalDataSource.homeTeam

        if (galleryDetail.galleryAlbumDto != null) {
            viewModel.uiState.postValue(
                GalleryUIState.Success(
                    viewModel.buildItemsWithAds(
                        galleryDetail.galleryAlbumDto?.items,
                        viewModel.adsPositionsBo
                    )
                )
            )
        } else {
            viewModel.viewModelScope.launch(viewModel.dispatcherIo) {
                RequestNewsDetailAction(viewModel, galleryDetail).execute()
            }
        }
    }
}
