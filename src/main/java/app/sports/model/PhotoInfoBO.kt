package app.sports.model

/** An image's size and address, as the CMS gives it. */
data class PhotoInfoBO(
    val height: Double = 0.0,
    val width: Double = 0.0,
    val size: String? = null,
    val uri: String? = null
)
