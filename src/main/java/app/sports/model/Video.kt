package app.sports.model

/** A news video: one served by the app's own player, or an external page (MediaMapper builds both). */
sealed class Video {
    abstract val wideScreen: Boolean

    data class InternalVideoSource(
        override val wideScreen: Boolean,
        val hdImgUrl: String?,
        val title: String,
        val authorName: String,
        val image: String?,
        val width: Int,
        val height: Int,
        val mediaId: String,
        val sdVideoUrl: String?,
        val hdVideoUrl: String?
    ) : Video()

    data class ExternalVideoSource(override val wideScreen: Boolean, val url: String) : Video()
}
