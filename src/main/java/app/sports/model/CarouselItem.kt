/*
 * Describes one video entry in a carousel: image, titles, two URIs, size, duration and an optional
 * id, author, caption and account. Value equality and hashing are written by hand over all twelve
 * properties, so instances can be compared, deduplicated or used as set or map keys, and
 * CarouselVideo compares its lists through these methods.
 */
package app.sports.model

class CarouselItem(
    val photo: String?,
    val titleVideo: String,
    val width: Int,
    val uri: String,
    val height: Int,
    val caption: String?,
    val duration: Int,
    val videoId: String?,
    val author: String?,
    val uriNew: String,
    val newTitle: String,
    val repositoryAccount: String?

) {
    /**
     * Compares every property in turn and stops at the first difference; nullable fields match
     * when both sides are null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CarouselItem) return false
        if (photo != other.photo) return false
        if (titleVideo != other.titleVideo) return false
        if (uri != other.uri) return false
        if (caption != other.caption) return false
        if (width != other.width) return false
        if (height != other.height) return false
        if (duration != other.duration) return false
        if (videoId != other.videoId) return false
        if (author != other.author) return false
        if (uriNew != other.uriNew) return false
        if (newTitle != other.newTitle) return false
        if (repositoryAccount != other.repositoryAccount) return false
        return true
    }

    /**
     * Folds each property into a running total with the usual multiply-by-31 step, in the same
     * order equals checks them; a null photo, caption, videoId, author or repositoryAccount adds
     * 0, so equal items always hash alike.
     */
    override fun hashCode(): Int {
        var result = photo.hashCode()
        result = 31 * result + titleVideo.hashCode()
        result = 31 * result + uri.hashCode()
        result = 31 * result + (caption?.hashCode() ?: 0)
        result = 31 * result + width
        result = 31 * result + height
        result = 31 * result + duration
        result = 31 * result + (videoId?.hashCode() ?: 0)
        result = 31 * result + (author?.hashCode() ?: 0)
        result = 31 * result + uriNew.hashCode()
        result = 31 * result + newTitle.hashCode()
        result = 31 * result + (repositoryAccount?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CarrouselItemBO(photo=$photo, titleVideo=$titleVideo, uri=$uri, caption=$caption, width=$width, height=$height, duration=$duration, videoId=$videoId, author=$author, uriNew=$uriNew, newTitle=$newTitle, repositoryAccount=$repositoryAccount)"
    }

}
