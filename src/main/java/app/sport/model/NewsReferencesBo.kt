package app.sport.model

/** A news item related to a live match. */
data class NewsReferencesBo(
    val id: Int,
    val title: String,
    val url: String,
    val image: String
)
