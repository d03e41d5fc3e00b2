/*
 * Checks VendorConsentChecker against the Didomi SDK's shared user status. The tests write vendor
 * ids straight into its consent and global-consent enabled sets.
 */
package app.ads

import io.didomi.sdk.Didomi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The consent gate of the ads that ask a vendor's consent (Taboola's "cex" targeting). */
class VendorConsentCheckerTest {

    private val vendors = Didomi.getInstance().userStatus.vendors

    /**
     * The sets belong to the SDK's single instance, so each test empties them afterwards to keep
     * its consent out of the next test.
     */
    @After
    fun forget() {
        vendors.consent.enabled.clear()
        vendors.globalConsent.enabled.clear()
    }

    @Test
    fun aUserNotAskedYetHasGivenNoVendorConsent() {
        assertEquals(false, VendorConsentChecker.isVendorEnabled("42"))
        // Also checks that the answer prints as false, not as null.
        assertEquals("false", VendorConsentChecker.isVendorEnabled("42").toString())
    }

    @Test
    fun consentInEitherListCountsAndOnlyForThatVendor() {
        vendors.consent.enabled.add("42")
        assertEquals(true, VendorConsentChecker.isVendorEnabled("42"))
        assertFalse(VendorConsentChecker.isVendorEnabled("77")!!)
        assertFalse(VendorConsentChecker.isVendorEnabled(null)!!)

        vendors.consent.enabled.clear()
        vendors.globalConsent.enabled.add("42")
        assertTrue(VendorConsentChecker.isVendorEnabled("42")!!)
    }
}
