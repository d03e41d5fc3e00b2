/*
 * Pairs a feed title with its URL as two required strings.
 */
package app.data

data class FeedBo(
    val title: String,
    val url: String,
)
