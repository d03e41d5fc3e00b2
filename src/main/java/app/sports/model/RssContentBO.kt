package app.sports.model

/**
 * One article of a tag or search cover, as the editorial search's mapper builds it: its kind, its
 * genre (opinion, news…), headlines, thumbnail, content blocks, authors and the author's image.
 */
data class RssContentBO(
    val id: String,
    val type: ElementType2,
    val genre: ArticleType,
    val headLines: HeadLinesBo,
    val metas: Meta?,
    val content: List<Content>?,
    val author: List<TagAuthorBo>?,
    val authorImage: String?,
    val uri: String,
    val isInternalContent: Boolean,
)
