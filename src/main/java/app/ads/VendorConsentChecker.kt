package app.ads

import io.didomi.sdk.Didomi

/**
 * Checks if a specific vendor has consent enabled in the Didomi SDK.
 */
object VendorConsentChecker {

    /**
     * Checks whether the vendor with [id] is enabled in the vendor consent or the global consent.
     * Returns null if the SDK is not ready.
     */
    fun isVendorEnabled(id: String?): Boolean? {
        val instance = Didomi.getInstance()
        return if (instance.isReady) {
            // Consent in either the vendor list or the global list counts. A null id never
            // matches.
            instance.userStatus.vendors.consent.enabled.any { it == id } ||
                instance.userStatus.vendors.globalConsent.enabled.any { it == id }
        } else {
            // null means the SDK is not ready, which is distinct from false (no consent).
            null
        }
    }
}
