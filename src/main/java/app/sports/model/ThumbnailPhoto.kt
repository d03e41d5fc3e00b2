/*
 * Wraps a single Thumbnail2 as its image; equality and hash come straight from that Thumbnail2, so
 * two wrappers are equal when their mimeType and uri match.
 */
package app.sports.model

class ThumbnailPhoto(
    val image: Thumbnail2
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ThumbnailPhoto) return false
        if (image != other.image) return false
        return true
    }

    override fun hashCode(): Int {
        return image.hashCode()
    }

    override fun toString(): String {
        return "ThumbnailPhotoBo(image=$image)"
    }
}
