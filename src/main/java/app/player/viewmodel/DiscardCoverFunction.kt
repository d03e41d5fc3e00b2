/*
 * A no-op callback that PlayerViewModel uses to observe playerState without reacting.
 */
package app.player.viewmodel

import app.player.PlayerViewEntity

object DiscardCoverFunction : (PlayerViewEntity?) -> Unit {
    override fun invoke(p1: PlayerViewEntity?) {
    }
}
