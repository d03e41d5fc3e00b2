package player

import app.action.ScreenAction
import app.home.adapter.CoverClick
import app.feed.items.FeedItem

/** A news row's play button opens its article (kind 4); a gallery row (kind 5) opens its gallery. */
class PlayClickListener(kind: Int, first: Any, second: Any) : CoverClick(first, second, {
    if (kind == 5) ScreenAction.GalleryAction((it as FeedItem.NewArticle).uri) else ScreenAction.EventClicked(it)
})
