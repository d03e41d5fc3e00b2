/*
 * Sets the shared BooleanRef to whether "77" is in Didomi's global consent vendor list each time
 * call runs.
 */
package app.tracking

import io.didomi.sdk.Didomi
import io.didomi.sdk.functionalinterfaces.DidomiCallable
import kotlin.jvm.internal.Ref

class VendorActivationCallback(
    val isVendorActivated: Ref.BooleanRef
) : DidomiCallable {
    override fun call() {
        isVendorActivated.element =
            Didomi.getInstance().userStatus.vendors.globalConsent.enabled.contains("77")
    }
}
