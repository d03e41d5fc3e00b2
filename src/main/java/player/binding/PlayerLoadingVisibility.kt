/*
 * Shows PlayerFragment's progress bar on true and hides it on false, and ignores null values.
 */
package player.binding

import app.ui.utils.hide
import app.ui.utils.show
import es.braratra.player.ui.PlayerFragment

internal class PlayerLoadingVisibility(val fragment: PlayerFragment) : (Boolean?) -> Unit {

    override fun invoke(visible: Boolean?) {
        if (visible != null) {
            if (visible) {
                fragment.binding.progressBar.show()
            } else {
                fragment.binding.progressBar.hide()
            }
        }
    }
}
