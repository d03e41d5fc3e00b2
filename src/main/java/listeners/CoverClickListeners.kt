package listeners

import app.action.ScreenAction
import app.feed.items.FeedItem
import app.home.adapter.CoverClick

/** The opening article's gallery image: opens the gallery of the article. */
class ImageClickListener(kind: Int, first: Any, second: Any) :
    CoverClick(first, second, { ScreenAction.GalleryAction((it as FeedItem.NewArticle).uri) })

/** A live match row: opens the match. */
class MatchClickListener(kind: Int, first: Any, second: Any) : CoverClick(first, second, ScreenAction::EventClicked)

/** A news row: opens its article. */
class NewsClickListener(kind: Int, first: Any, second: Any) : CoverClick(first, second, ScreenAction::EventClicked)

/** An opinion row: opens the opinion article. */
class OpinionClickListener(kind: Int, first: Any, second: Any) : CoverClick(first, second, ScreenAction::EventClicked)

/** A live match row's sponsor: opens the sponsor's page. */
class SponsorImageClickListener(kind: Int, first: Any, second: Any) :
    CoverClick(first, second, { ScreenAction.WebViewAction(sponsorUrl(it)) })

/** A finished match row's local emblem: opens the team's page. */
class TeamClickListener(kind: Int, first: Any, second: Any) :
    CoverClick(first, second, { ScreenAction.DashboardAction(teamId(it, true)) })
