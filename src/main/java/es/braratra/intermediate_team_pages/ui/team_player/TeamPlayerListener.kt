package es.braratra.intermediate_team_pages.ui.team_player

/** Told when a player row of the squad list is tapped. */
interface TeamPlayerListener {
    fun onPlayerSelected(player: TeamPlayerData.Player)
}
