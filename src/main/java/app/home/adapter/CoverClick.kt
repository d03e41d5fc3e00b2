package app.home.adapter

import android.view.View
import app.action.ScreenAction
import app.feed.items.FeedItem

/**
 * A tap on a cover row or one of its parts: hands the action made from the row's item to the
 * adapter's listener. The listener and the item come in either order, as the adapter passes them.
 */
open class CoverClick(first: Any, second: Any, private val action: (FeedItem) -> ScreenAction) : View.OnClickListener {
    @Suppress("UNCHECKED_CAST")
    private val listener = (if (first is FeedItem) second else first) as (ScreenAction) -> Unit
    private val item = (if (first is FeedItem) first else second) as FeedItem

    override fun onClick(v: View) = listener(action(item))

    companion object {
        /** The id of the match row's local or visitor team. */
        fun teamId(item: FeedItem, local: Boolean): String = when (item) {
            is FeedItem.MatchNewFinished -> if (local) item.localId else item.visitorId
            is FeedItem.MatchNewNotStarted -> if (local) item.localId else item.visitorId
            is FeedItem.MatchNewOnlive -> if (local) item.localId else item.visitorId
            else -> ""
        }

        /** The page of the sponsor shown on a match row. */
        fun sponsorUrl(item: FeedItem): String = when (item) {
            is FeedItem.MatchNewFinished -> item.sponsorship.targetUrl
            is FeedItem.MatchNewNotStarted -> item.sponsorship.targetUrl
            is FeedItem.MatchNewOnlive -> item.sponsorship.targetUrl
            else -> ""
        }
    }
}
