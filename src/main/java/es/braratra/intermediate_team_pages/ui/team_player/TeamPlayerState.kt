package es.braratra.intermediate_team_pages.ui.team_player

import app.ui.stickyheader.TeamPlayerViewModel
import app.util2.Result

/** What the squad list shows (TeamPlayerViewModel.teamPlayerState). */
sealed class TeamPlayerState {
    data class Success(val items: List<TeamPlayerData>) : TeamPlayerState()
    object Error : TeamPlayerState()
}

/** The squad's positions in the order the list shows them, by the keys the list's headings know. */
private val POSITIONS = listOf("portero", "defensa", "centrocampista", "delantero")

/** Loads the team's squad: a heading per position, then its players; a failed load gives Error. */
suspend fun TeamPlayerViewModel.loadTeamPlayer() {
    teamPlayerState.value = when (val result = dataSource.getTeamDashboard(teamId)) {
        is Result.Failure -> TeamPlayerState.Error
        is Result.Success -> TeamPlayerState.Success(POSITIONS.flatMap { position ->
            val players = result.value.teamPlayer.filter { it.position == position }
            if (players.isEmpty()) emptyList()
            else listOf(TeamPlayerData.Section(position)) +
                players.map { TeamPlayerData.Player(it.id.orEmpty(), it.name, it.dorsal, it.playerImage.orEmpty()) }
        })
    }
}
