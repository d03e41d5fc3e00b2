package app.detail.state

import app.article.ChronicleRow
import app.article.CommentItem
import app.article.ContentBlock
import app.article.HeaderItem
import app.article.SponsorshipItem
import app.article.TaboolaItem

/**
 * The states of the article detail, posted by DetailViewModel and rendered by DetailStateObserver.
 */
sealed class DetailState {
    object Empty : DetailState()
    object Loading : DetailState()
    object Retry : DetailState()
    object Refreshing : DetailState()

    /** The header rows (title, photo, author...). */
    data class ContentLoaded(val content: List<HeaderItem>) : DetailState()

    /** The header rows of a match chronicle and its table rows. */
    data class ContentWithSections(val content: List<HeaderItem>, val taboola: List<ChronicleRow>) : DetailState()

    /** The sponsorship banner. */
    data class ItemsLoaded(val content: List<SponsorshipItem>) : DetailState()

    /** The body of the article. */
    data class PdfsLoaded(val content: List<ContentBlock>) : DetailState()

    /** The comments module. */
    data class SectionsLoaded(val content: List<CommentItem>) : DetailState()

    /** The recommendations below the article. */
    data class SettingsLoaded(val taboola: List<TaboolaItem>) : DetailState()
}
