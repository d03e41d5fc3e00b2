package links

import app.action.ScreenAction
import app.home.adapter.CoverClick

/** A match row's sponsor before the match: opens the sponsor's page. */
class SponsorLinkClickListener(kind: Int, first: Any, second: Any) :
    CoverClick(first, second, { ScreenAction.WebViewAction(sponsorUrl(it)) })
