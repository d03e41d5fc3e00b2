/*
 * A function object that takes a nullable player entity and does nothing.
 */
package app.player.viewmodel

import app.player.PlayerViewEntity

object DiscardPlayerFunction : (PlayerViewEntity?) -> Unit {
    override fun invoke(p1: PlayerViewEntity?) {
    }
}
