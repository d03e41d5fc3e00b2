package article

import app.action.ScreenAction
import app.home.adapter.CoverClick

/** A news row's picture or play button: opens its article, whose player shows the video. */
class ArticleClickListener(kind: Int, first: Any, second: Any) : CoverClick(first, second, ScreenAction::EventClicked)
