/*
 * The first test selects an edition and sets a notifications flag that lists the edition's
 * register tags. It turns the alerts switch on, which enables the latest-news switch, then toggles
 * latest news twice, checking the push channel's tags after each toggle. The second test turns
 * system notifications off and checks that the alerts switch starts the app's notification
 * settings for a result.
 */
package es.braratra.alerts.ui.activity

import android.app.NotificationManager
import android.os.Looper
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.viewModelScope
import app.setup.BaseApplication
import com.urbanairship.UAirship
import config.FeatureFlags
import es.eltavia.prisacom.`as`.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The alerts screen saves the edition's served latest-news tags on the push channel, and takes them off again. */
@RunWith(RobolectricTestRunner::class)
class AlertsActivityTest {

    /**
     * The two tags the register entries name; the checks look only for these, never for the
     * channel's full tag set.
     */
    private val served = setOf("ed_last_hour", "ed_breaking")

    /**
     * Polls up to 100 times, about two seconds, idling the main looper each round. With saved true
     * it waits for all served tags; with false it waits for none of them to remain. It returns
     * false on timeout, so the caller's assertTrue fails.
     */
    private fun savedTags(saved: Boolean): Boolean {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            val tags = UAirship.shared().channel.tags
            if (if (saved) tags.containsAll(served) else tags.none { it in served }) return true
            Thread.sleep(20)
        }
        return false
    }

    /** Clicks a switch and waits for the save it starts: saves run side by side on the IO dispatcher. */
    private fun AlertsActivity.clickAndSettle(id: Int) {
        // viewModelScope's context always holds a Job, and coroutines launched in that scope
        // become its children. Joining only the children that appear after the click waits for
        // exactly the saves the click started.
        val jobs = viewModel.viewModelScope.coroutineContext[Job]!!
        val before = jobs.children.toSet()
        findViewById<SwitchCompat>(id).performClick()
        runBlocking { (jobs.children.toSet() - before).forEach { it.join() } }
    }

    @Test
    fun theLatestNewsSwitchSavesTheServedTags() {
        BaseApplication.instance.sessionStore.put("alerts-ed", "selected_edition_id")
        FeatureFlags.config.setValues(mapOf("notifications" to
            """{"alerts-ed": {"register": [{"tag": "ed_last_hour"}, {"tag": "ed_breaking"}, {}]}}"""))
        val activity = Robolectric.buildActivity(AlertsActivity::class.java).setup().get()
        val latest = activity.findViewById<SwitchCompat>(R.id.latest_news_switch)
        assertFalse(latest.isEnabled)

        activity.clickAndSettle(R.id.alerts_switch)
        activity.clickAndSettle(R.id.latest_news_switch)
        assertTrue(savedTags(true))
        activity.clickAndSettle(R.id.latest_news_switch)
        assertTrue(savedTags(false))
    }

    @Test
    fun whileTheSystemBlocksNotificationsTheAlertsSwitchOpensTheirSettings() {
        val context = BaseApplication.instance
        shadowOf(context.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val activity = Robolectric.buildActivity(AlertsActivity::class.java).setup().get()

        activity.findViewById<SwitchCompat>(R.id.alerts_switch).performClick()
        val settings = shadowOf(activity).nextStartedActivityForResult
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", settings.intent.action)
        assertEquals(context.packageName, settings.intent.getStringExtra("android.provider.extra.APP_PACKAGE"))
        assertEquals(800, settings.requestCode)
    }
}
