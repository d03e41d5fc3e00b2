/*
 * Forwards a click to the parent fragment's openUrl, passing the player tag and name that were
 * fixed when the listener was built.
 */
package player.binding

import android.view.View
import es.braratra.player.navigation.PlayerFragmentNavigationListener
import es.braratra.player.ui.PlayerFragment

internal class PlayerClickListener(
    val fragment: PlayerFragment,
    val tag: String,
    val playerName: String
) : View.OnClickListener {

    override fun onClick(view: View) {
        (fragment.parentFragment as PlayerFragmentNavigationListener).openUrl(tag, playerName)
    }
}
