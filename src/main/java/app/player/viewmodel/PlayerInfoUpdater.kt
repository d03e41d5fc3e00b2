/*
 * Copies a team's emblem, name and color into the current player entity. It then re-sets
 * playerState with that same instance so observers are notified, and calls publishIfReady. A null
 * playerState does nothing.
 */
package app.player.viewmodel

import android.content.Context
import app.model7.Team

class PlayerInfoUpdater(
    private val viewModel: PlayerDetailViewModel,
    private val context: Context
) : (Team) -> Unit {
    override fun invoke(team: Team) {
        val player = viewModel.playerState.value
        player?.apply {
            localTeamEmblem = team.emblem
            localTeamName = team.name
            toolbarColor = team.color
            viewModel.playerState.value = this
            viewModel.publishIfReady(context)
        }
    }
}
