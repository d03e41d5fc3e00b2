package app.sports.model

/**
 * The kind of news a match links to; NONE when it links to none.
 */
enum class RelatedNewsType {
    NONE,
}
