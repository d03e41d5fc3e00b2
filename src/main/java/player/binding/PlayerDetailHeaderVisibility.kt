/*
 * Shows PlayerDetailFragment's error layout root when given true and hides it when given false;
 * null leaves its visibility untouched.
 */
package player.binding

import app.ui.utils.hide
import app.ui.utils.show
import es.braratra.player.ui.PlayerDetailFragment

internal class PlayerDetailHeaderVisibility(val fragment: PlayerDetailFragment) : (Boolean?) -> Unit {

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
