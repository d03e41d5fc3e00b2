/*
 * When Didomi invokes this callable, binds the SDK's UI to the cover's host activity and registers
 * a new DidomiConsentListener for the fragment.
 */
package app.section.callbacks

import es.braratra.newscover.ui.fragment.CoverFragment
import io.didomi.sdk.Didomi
import io.didomi.sdk.functionalinterfaces.DidomiCallable

class DidomiSetupCallback(private val fragment: CoverFragment) : DidomiCallable {
    override fun call() {
        Didomi.getInstance().setupUI(fragment.hostActivity())
        Didomi.getInstance().addEventListener(DidomiConsentListener(fragment))
    }
}
