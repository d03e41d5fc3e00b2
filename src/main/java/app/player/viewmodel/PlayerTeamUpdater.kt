/*
 * Appends the team name to non-empty national games text, so "12" with team "Norte" becomes "12
 * (Norte)". It then calls publishIfReady, and a null playerState skips both steps.
 */
package app.player.viewmodel

import android.content.Context
import app.model7.Team

class PlayerTeamUpdater(
    private val viewModel: PlayerDetailViewModel,
    private val context: Context
) : (Team) -> Unit {
    override fun invoke(team: Team) {
        val player = viewModel.playerState.value
        player?.apply {
            if (nationalGamesPlayed.isNotEmpty()) {
                nationalGamesPlayed += " (${team.name})"
                viewModel.playerState.value = this
            }
            viewModel.publishIfReady(context)
        }
    }
}
