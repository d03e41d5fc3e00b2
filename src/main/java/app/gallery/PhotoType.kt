package app.gallery

/**
 * Where a gallery photo comes from: the article header, an infographic, a photo gallery, a body
 * photo or a related-news photo.
 */
enum class PhotoType {
    HEADER,
    INFOGRAPHY,
    PHOTO_GALLERY,
    PHOTO_NORMAL,
    PHOTO_RELATE
}
