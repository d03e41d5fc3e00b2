package sponsor

import app.action.ScreenAction
import app.home.adapter.CoverClick

/** A finished match row's sponsor: opens the sponsor's page. */
class SponsorClickListener(kind: Int, first: Any, second: Any) :
    CoverClick(first, second, { ScreenAction.WebViewAction(sponsorUrl(it)) })
