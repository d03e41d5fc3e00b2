/*
 * Serializable holder for a list of gallery items and an optional position within it.
 */
package app.gallery

import java.io.Serializable

data class PhotoGalleryContainer(
    val photos: List<PhotoGalleryItem>,
    val position: Int?
): Serializable {

    override fun toString(): String {
        return "PhotoGalleryContainerBO(photos=$photos, position=$position)"
    }

}
