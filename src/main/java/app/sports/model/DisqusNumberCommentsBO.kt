package app.sports.model

/** The comment count of a Disqus thread, with the thread's id. */
data class DisqusNumberCommentsBO(
    val idResponse: String,
    val totalMessages: Int
)
