package es.braratra.newsdetail.ui.model

/**
 * View types of the recommendations list: classic content is 1, the placeholder (2) shows as a
 * plain row.
 */
enum class TaboolaViewType(val type: Int) {
    TYPE_PLAIN(2),
    TYPE_TABOOLA_CLASSIC_CONTENT(1)
}
