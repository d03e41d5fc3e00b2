/*
 * Screen states posted by the search view model: loading, items, error.
 */
package app.mynews

import app.news.model2.FeedItem

sealed class SearchViewState {

    data class Render(val data: List<FeedItem>) : SearchViewState()

    object Loading : SearchViewState()
    object Error : SearchViewState()
}
