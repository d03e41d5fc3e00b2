package app.sports.model

/** One element of an article's content block: its video or its photo. */
sealed class Element {
    data class ElementVideo(val video: Video) : Element()

    data class ElementPhoto(val photo: ThumbnailPhoto) : Element()
}
