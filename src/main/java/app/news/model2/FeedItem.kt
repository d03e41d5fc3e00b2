/*
 * Models the items a news feed shows as one sealed hierarchy. Every item carries an id and a
 * numeric kind fixed by its branch: 1 for articles, 4 for Opinion and 5 for RobaAd. Consumers can
 * therefore switch on kind, or match the sealed types exhaustively.
 */
package app.news.model2

import app.sports.model.Video

sealed class FeedItem(val kind: Int, open val id: String) {

    /**
     * Both article variants share kind 1. They expose title, kicker, uri and position through open
     * properties, and each data class overrides them.
     */
    sealed class ArticleItem(
        override val id: String,
        open val title: String,
        open val kicker: String?,
        open val uri: String,
        open val position: Int
    ) : FeedItem(1, id) {
        data class NormalNew(
            override val id: String,
            override val position: Int,
            override val title: String,
            override val kicker: String?,
            override val uri: String,
            val imageUrl: String
        ) : ArticleItem(id, title, kicker, uri, position)

        data class AsVideo(
            override val id: String,
            override val position: Int,
            override val title: String,
            override val uri: String,
            override val kicker: String,
            val photo: String,
            val video: Video?
        ) : ArticleItem(id, title, uri, uri, position)
    }

    data class Opinion(
        override val id: String,
        val position: Int,
        val title: String,
        val authorName: String,
        val authorPhoto: String,
        val uri: String,
    ) : FeedItem(4, id)

    /**
     * contentUrl and itemSection are nullable but have non-null defaults, so callers may omit them
     * or pass null explicitly.
     */
    data class RobaAd(
        override val id: String,
        val position: Int,
        val contentUrl: String? = "",
        val itemSection: String? = "mi_zona"
    ) : FeedItem(
        5, id
    )
}
