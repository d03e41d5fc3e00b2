/*
 * Editorial rows as a closed set: either an article with its display text, or a RobaAd placed at
 * itemPosition.
 */
package editorial.items

sealed class EditorialItem {
    data class ArticleItem(
        val url: String,
        val title: String,
        val caption: String,
        val author: String,
    ) : EditorialItem()

    data class RobaAdItem(
        val id: String,
        val itemPosition: Int,
    ) : EditorialItem()
}
