/*
 * Toggles PlayerFragment's error layout root: true shows it, false hides it, and null leaves it
 * unchanged.
 */
package player.binding

import app.ui.utils.hide
import app.ui.utils.show
import es.braratra.player.ui.PlayerFragment

internal class PlayerProgressVisibility(val fragment: PlayerFragment) : (Boolean?) -> Unit {

    override fun invoke(visible: Boolean?) {
        if (visible != null) {
            if (visible) {
                fragment.binding.errorBinding.rootView.show()
            } else {
                fragment.binding.errorBinding.rootView.hide()
            }
        }
    }
}
