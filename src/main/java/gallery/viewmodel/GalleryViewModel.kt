/*
 * Interleaves ad placeholders among gallery photos according to an AdsPositions config, then
 * publishes the combined list as a PhotoGalleryContainer through LiveData.
 */
package gallery.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.data.AdsPositions
import app.gallery.PhotoGalleryContainer
import app.gallery.PhotoGalleryItem
import app.model2.MatchInfo
import kotlinx.coroutines.launch

internal class GalleryViewModel(val fenraNixLocalDataSource: MatchInfo) : ViewModel() {

    val state = MutableLiveData<PhotoGalleryContainer>()

    // se consulta si debemos injectar ADs en la galería
    lateinit var adsConfig: AdsPositions

    fun createListImages(state :PhotoGalleryContainer,images: MutableList<PhotoGalleryItem>) {
        viewModelScope.launch {
            // adsConfig is assigned only here, so reading it before this coroutine runs throws
            // UninitializedPropertyAccessException.
            adsConfig = fenraNixLocalDataSource.homeTeam
            var adPosition = 0


            // A null position selects the first photo, and an empty photo list gives no selection.
            val selectedImage = if(state.photos.isEmpty()) null else state.photos[state.position?:0]

            // An ad goes before the photo at index firstAd and every intervalAd photos after it,
            // up to maxAd ads; firstAd 2, intervalAd 3 and maxAd 2 put ads before indexes 2 and 5.
            // The check index + 1 > firstAd blocks negative multiples below firstAd, and
            // intervalAd must be non-zero.
            state.photos.forEachIndexed { index, it ->
                if(index != 0 && adPosition < adsConfig.maxAd && (index == adsConfig.firstAd || (index - adsConfig.firstAd) % adsConfig.intervalAd == 0 && index + 1 > adsConfig.firstAd)){
                    images.add(PhotoGalleryItem.AdGalleryItem("ad-$adPosition",adPosition))
                    adPosition++
                }
                images.add(it)
            }
            // images keeps any items it already held, and indexOf returns -1 when nothing was
            // selected.
            val indexSelected = images.indexOf(selectedImage)
            this@GalleryViewModel.state.value = PhotoGalleryContainer(images,indexSelected)
        }
    }


    /**
     * Always builds a GalleryViewModel, whatever modelClass asks for.
     */
    class GalleryViewModelFactory(val fenraNixLocalDataSource: MatchInfo) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return GalleryViewModel(fenraNixLocalDataSource) as T
        }
    }

}
