/*
 * Models the entries a photo gallery can hold as a closed, Serializable hierarchy: either a photo
 * with its size, optional URI and texts, or an ad slot with an id and a position. Because the
 * class is sealed, a when over these items can cover both cases without an else branch.
 */
package app.gallery

import java.io.Serializable

sealed class PhotoGalleryItem : Serializable {

    data class PhotoItem(
        val height: Double,
        val width: Double,
        val uri: String?,
        val author: String? = null,
        val caption: String? = null,
        val titleImage: String? = null,
        val agency: String? = null,
        val type: PhotoType = PhotoType.PHOTO_NORMAL
    ): PhotoGalleryItem() {

        override fun toString(): String {
            return "PhotoGalleryBO(height=$height, width=$width, uri=$uri, author=$author" +
                    ", caption=$caption, titleImage=$titleImage, agency=$agency, type=$type)"
        }

    }

    data class AdGalleryItem(
        val id: String,
        val itemPosition: Int
    ): PhotoGalleryItem() {

        override fun toString(): String {
            return "AdGalleryItem(id=$id, itemPosition=$itemPosition)"
        }

    }

}
