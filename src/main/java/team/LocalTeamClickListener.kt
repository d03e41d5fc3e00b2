package team

import app.action.ScreenAction
import app.home.adapter.CoverClick

/** A match row's local emblem: opens the local team's page. */
class LocalTeamClickListener(kind: Int, first: Any, second: Any) :
    CoverClick(first, second, { ScreenAction.DashboardAction(teamId(it, true)) })
