package app.model

/**
 * One image of a live-text gallery card: where it is loaded from and what it shows.
 */
data class ImageItem(
    val url: String?,
    val contentDescription: String?
)
