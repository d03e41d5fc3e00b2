package t

/** The kind of a photo row by its media type: live (0 and 8), video (1), gallery (2), else a cover photo. */
enum class ContentTypes {
    LIVE_NEWS, GALLERY_VIDEO, GALLERY_IMAGE, COVER;

    companion object {
        fun categoryOf(type: Int): ContentTypes = when (type) {
            0, 8 -> LIVE_NEWS
            1 -> GALLERY_VIDEO
            2 -> GALLERY_IMAGE
            else -> COVER
        }
    }
}
