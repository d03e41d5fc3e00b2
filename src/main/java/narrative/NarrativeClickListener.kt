package narrative

import android.view.View
import app.article.ContentBlock
import app.article.toVo
import app.gallery.PhotoGalleryContainer
import app.gallery.PhotoType
import app.newsdetail.adapters.NewsDetailAction

/**
 * Click listener of a photo story's rows; it takes the item before the listener. Kind 5: the
 * story's photos open as a gallery at the pressed photo.
 */
class NarrativeClickListener(val kind: Int, val item: Any, val listener: (NewsDetailAction) -> Unit) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            5 -> {
                val narrative = item as ContentBlock.PhotoNarrative
                val photos = narrative.gallery.map { it.toVo(PhotoType.PHOTO_RELATE) }
                listener(NewsDetailAction.GalleryAction(PhotoGalleryContainer(photos, narrative.position)))
            }
        }
    }
}
