package shared.app.tags.presentation

import app.article.NewsPagerItem

/** The states of the tag page, posted by TagsViewModel. */
sealed class TagsState {
    object Loading : TagsState()

    /** The news of the tag, in the served order. */
    data class Content(val items: List<NewsPagerItem>) : TagsState()

    /** The tag page could not be read. */
    object Error : TagsState()
}
