/*
 * Runs a Didomi consent step picked by type when the SDK calls back: type 0 sets up the UI for a
 * cover fragment's host activity and listens for its events, and any other type opens the
 * preferences on a settings activity.
 */
package app.consent

import es.braratra.newscover.ui.fragment.CoverFragment
import es.braratra.settings.ui.SettingActivity
import io.didomi.sdk.Didomi
import io.didomi.sdk.functionalinterfaces.DidomiCallable

class ConsentCallback(val target: Any, val type: Int) : DidomiCallable {
    override fun call() {
        when (type) {
            0 -> {
                val fragment = target as CoverFragment
                Didomi.getInstance().setupUI(fragment.getHostActivity())
                Didomi.getInstance().addEventListener(CoverConsentListener(fragment))
            }
            else -> {
                val activity = target as SettingActivity
                if (!activity.isFinishing) {
                    Didomi.getInstance().setupUI(activity)
                    Didomi.getInstance().showPreferences(activity)
                }
            }
        }
    }
}
