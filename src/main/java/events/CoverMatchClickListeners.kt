package events

import app.action.ScreenAction
import app.home.adapter.CoverClick

/** A match row's hour before the match: opens the match. */
class MatchRowClickListener(kind: Int, first: Any, second: Any) : CoverClick(first, second, ScreenAction::EventClicked)

/** A match row's visitor emblem: opens the visitor team's page. */
class VisitorTeamClickListener(kind: Int, first: Any, second: Any) :
    CoverClick(first, second, { ScreenAction.DashboardAction(teamId(it, false)) })
