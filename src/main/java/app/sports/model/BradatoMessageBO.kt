package app.sports.model

/** One message of a Bradato panel, with its author and what it holds. */
data class BradatoMessageBO(
    val authorUuid: String,
    val avatarUrl: String,
    val authorName: String,
    val time: Long,
    val isAnonymous: Boolean,
    val children: Int,
    val contentItem: ContentItem
)
