package navigation

/** What a dashboard was opened for: a team (EXTRA_TEAMS_ID) or a player (EXTRA_PLAYER_ID). */
enum class DashboardOrigin {
    TEAM,
    PLAYER
}
