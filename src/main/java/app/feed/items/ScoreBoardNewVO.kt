/*
 * Pairs a feed article with a text payload, a mutable finished flag and a manual flag.
 */
package app.feed.items

data class ScoreBoardNewVO (val element: FeedItem.NewArticle,
                            val data: String,
                            var isFinished: Boolean = false,
                            val isManual: Boolean)
