package matchdetail

import app.action.ScreenAction
import app.home.adapter.CoverClick

/** A finished match row's score: opens the match. */
class MatchDetailClickListener(kind: Int, first: Any, second: Any) : CoverClick(first, second, ScreenAction::EventClicked)
