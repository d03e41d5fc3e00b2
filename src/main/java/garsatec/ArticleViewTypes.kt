package garsatec

/**
 * The news page's row kinds by FeedItem.kind: articles (plain or video) 1, opinions 4, ads 5.
 */
enum class ArticleViewTypes(val viewType: Int) {
    IMAGE_ARTICLE(1),
    OPINION_ARTICLE(4),
    AD_VIEW(5)
}
