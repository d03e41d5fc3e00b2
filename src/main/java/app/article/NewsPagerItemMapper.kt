/*
 * Maps a photo content block onto a gallery PhotoItem of the given type.
 */
package app.article

import app.gallery.PhotoGalleryItem.PhotoItem
import app.gallery.PhotoType

fun ContentBlock.Photo.toVo(type: PhotoType): PhotoItem =
    PhotoItem(height, width, uri, author, caption, titleImage, agency, type)
