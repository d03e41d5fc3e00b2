package app.sports.model

/** A photo of a news item or cover: its image, its media properties and its credits. */
data class PhotoBO(
    val image: PhotoInfoBO,
    val properties: MediaProperties? = null,
    val author: String? = null,
    val caption: String? = null,
    val title: String? = null,
    val agency: String? = null
)
