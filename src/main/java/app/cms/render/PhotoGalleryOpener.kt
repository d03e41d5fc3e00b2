/*
 * Loads the detail of a news item and, when its highlight holds a photo list, opens the gallery
 * with those photos plus the item's tags, section and uri. A failed load is only logged.
 */
package app.cms.render

import app.gallery.PhotoGalleryContainer
import app.gallery.PhotoGalleryItem
import app.gallery.PhotoType
import app.sports.model.NewsElement
import result.Result
import timber.log.Timber

suspend fun goToPhotoGallery(viewModel: CMSRenderViewModel, newsId: String) {
        when (val result = viewModel.newsDetailRepository.getStore(newsId)) {
            is Result.Success -> {
                val newsDetail = result.value
                // Only the first ElementList in highlight is used; if there is none, items stays
                // null and no gallery opens, while an empty list still opens one.
                val items = newsDetail.highlight
                    .filterIsInstance<NewsElement.ElementList>()
                    .firstOrNull()
                    ?.items
                    ?.map { photoBO ->
                        PhotoGalleryItem.PhotoItem(
                            photoBO.image.url,
                            photoBO.image.title,
                            photoBO.image.caption,
                            photoBO.author,
                            photoBO.source,
                            photoBO.description,
                            photoBO.date,
                            PhotoType.PHOTO_GALLERY
                        )
                    }
                // Every photo is marked PHOTO_GALLERY, and the container is built with 0 as its
                // second argument.
                val container = items?.let { PhotoGalleryContainer(it, 0) }

                container?.let {
                    viewModel.coverOutNavigator.openGallery(
                        container,
                        newsDetail.tagsList,
                        newsDetail.section,
                        newsDetail.uri
                    )
                }
            }

            is Result.Failure -> {
                // On failure nothing is opened; only the news id is logged.
                Timber.d("ERROR AL LEER NOTICIA $newsId")
            }
        }
    }
