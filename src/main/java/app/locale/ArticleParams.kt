package app.locale

/**
 * What the availability check tells of a video: the URL to play (the asset's, else the last
 * YouTube one, else ""), the video platform's expiry, block message and geo-block flag, the
 * YouTube URL, the source and the tags.
 */
data class ArticleParams(
    val url: String,
    val expirationDate: String?,
    val blockMessage: String?,
    val noGeoVideoBlocked: Boolean,
    val youtubeUrl: String?,
    val source: String?,
    val tags: List<String>?
)
