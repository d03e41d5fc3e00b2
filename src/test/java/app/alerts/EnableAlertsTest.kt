/*
 * Sets up the application's session store and remote config so that edition alerts-ed serves two
 * tags. It then injects a receiver from the application's alerts controller and calls enableAlerts
 * on it twice. With both stored alert flags true, the push channel ends up holding both tags.
 * After LAST_ALERTS_ENABLED is set to false, the same call leaves neither tag on the channel.
 */
package app.alerts

import app.setup.BaseApplication
import com.urbanairship.UAirship
import config.FeatureFlags
import es.braratra.sdosproject.ui.InitializeMyZoneBroadcast
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The INIT_MY_ZONE receiver, filled by the application's alerts controller, puts the edition's served tags on the push channel. */
@RunWith(RobolectricTestRunner::class)
class EnableAlertsTest {

    private val served = setOf("ed_last_hour", "ed_breaking")

    @Test
    fun enablingAlertsPutsTheServedTagsOnThePushChannel() {
        val store = BaseApplication.instance.sessionStore
        store.put("alerts-ed", "selected_edition_id")
        FeatureFlags.config.setValues(mapOf("notifications" to
            """{"alerts-ed": {"register": [{"tag": "ed_last_hour"}, {"tag": "ed_breaking"}]}}"""))
        val receiver = InitializeMyZoneBroadcast()
        BaseApplication.instance.getAlertsController().inject(receiver)

        store.put(true, "ALERTS_ENABLED")
        store.put(true, "LAST_ALERTS_ENABLED")
        // enableAlerts suspends, so runBlocking makes the tag check wait until it has finished.
        runBlocking { enableAlerts(receiver) }
        assertTrue(UAirship.shared().channel.tags.containsAll(served))

        store.put(false, "LAST_ALERTS_ENABLED")
        runBlocking { enableAlerts(receiver) }
        assertTrue(UAirship.shared().channel.tags.none { it in served })
    }
}
