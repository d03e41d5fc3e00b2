/*
 * Loads a stored news detail by id. On success, the photos of its first highlight element list
 * become gallery items, and the navigator opens them together with the news tags, section and uri.
 * A failed load is only logged at debug level.
 */
package app.cms.render

import app.gallery.PhotoGalleryContainer
import app.gallery.PhotoGalleryItem
import app.gallery.PhotoType
import app.sports.model.PhotoBO
import app.sports.model.NewsElement
import app.util2.Result
import timber.log.Timber

suspend fun goToPhotoGallery(viewModel: NewsCoverViewModel2, newsId: String) {
    // Opens the gallery with the images of the first element list of the news
    when (val result = viewModel.newsDetailRepository.getStore(newsId)) {
        is Result.Success -> {
            val newsDetailBO = result.value

            // Nothing opens when highlight has no ElementList or its items are null. An empty item
            // list still opens a gallery with no photos.
            newsDetailBO.highlight.filterIsInstance<NewsElement.ElementList>().firstOrNull()
                ?.items?.let { list ->
                    val photos = list.map { item: PhotoBO ->
                        item.image.let { image ->
                            PhotoGalleryItem.PhotoItem(
                                height = image.height,
                                width = image.width,
                                uri = image.uri,
                                author = item.author,
                                caption = item.caption,
                                titleImage = item.title,
                                agency = item.agency,
                                type = PhotoType.PHOTO_GALLERY
                            )
                        }
                    }
                    // Position 0 starts the gallery at the first photo.
                    viewModel.coverOutNavigator.openGallery(
                        gallery = PhotoGalleryContainer(
                            photos = photos,
                            position = 0
                        ),
                        tags = newsDetailBO.tagsList,
                        section = newsDetailBO.section,
                        urlContent = newsDetailBO.uri
                    )
                }
        }
        is Result.Failure -> Timber.d("ERROR AL LEER NOTICIA $newsId")
    }
}
