/*
 * Tests the settings screen's delete-preferences dialog end to end under Robolectric, with
 * fixtures served by ServedMyZoneTest. Both tests open SettingActivity, click its
 * delete-preferences row, wait for the dialog under the fragment tag "TAG", click its accept
 * button and wait until the dialog is no longer added. The first test checks local state: the
 * interest list stored in the session store and the push channel's tags. The second reaches
 * settings through the main activity's menu tab and checks the remote side: the posted preferences
 * and the my-zone home opened again afterwards.
 */
package es.braratra.myzone.ui.configuration.removePreferences

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import com.google.android.material.bottomnavigation.BottomNavigationView
import es.braratra.myzone.ui.home.MyZoneHomeFragment
import java.io.File
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import app.setup.BaseApplication
import com.google.firebase.auth.FirebaseAuth
import com.urbanairship.UAirship
import es.braratra.myzone.ServedMyZoneTest
import es.braratra.settings.ui.SettingActivity
import es.eltavia.prisacom.`as`.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The settings' delete-preferences dialog, injected by di.AppComponent with the application's my-zone repository: its accept deletes the preferences. */
@RunWith(RobolectricTestRunner::class)
class MyZoneDeletePreferencesFragmentTest : ServedMyZoneTest() {

    @Test
    fun acceptingClearsTheUsersInterestsAndTagsAndCloses() {
        // Serves one interest, so the user starts with a non-empty my zone that the accept must
        // clear.
        serveInterests(interest("team-3", "Real Club", "RC", 0))
        // A signed-in user's.
        FirebaseAuth.getInstance().b("tok-42")
        val session = BaseApplication.instance.sessionStore
        // Seeds the stored interest list under the same key that must read back as null after the
        // accept.
        session.putObject(arrayListOf("Real Club"), "SESSION_INTERESTS")
        // Both tags are set up front, and afterwards the channel must hold no tags at all, not
        // merely fewer.
        UAirship.shared().channel.setTags(setOf("N10-team-3", "team-3-goal"))
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        settings.findViewById<View>(R.id.setting_delete_preferences).performClick()
        // The dialog is shown asynchronously, and the cast below would fail on a null lookup if it
        // ran before the dialog was added.
        idleUntil { settings.supportFragmentManager.findFragmentByTag("TAG") != null }
        val dialog = settings.supportFragmentManager.findFragmentByTag("TAG") as MyZoneDeletePreferencesFragment

        dialog.requireView().findViewById<View>(R.id.delete_preferences_accept).performClick()
        // Waiting until the dialog is removed lets the accept handler finish before the stores are
        // read.
        idleUntil { !dialog.isAdded }

        assertFalse(dialog.isAdded)
        assertNull(session.getString("SESSION_INTERESTS"))
        assertEquals(emptySet<String>(), UAirship.shared().channel.tags)
    }

    @Test
    fun acceptingFromTheMenusSettingsStoresEmptyPreferencesAndMyZoneHasNoInterests() {
        serveTeams()
        // The destructuring keeps only the first component of launchMain's result.
        val (main) = launchMain()
        // The home must show "OCF" before the deletion; this is the baseline that the last
        // assertion reverses.
        val home = configuredHome(main, "OCF").requireView()
        idleUntil(home) { texts(home).contains("OCF") }
        // The tab shown (my news) reads on the page and stands apart from the other.
        val (shownTab, otherTab) = listOf(R.id.news_tab, R.id.my_zone_tab).map { home.findViewById<TextView>(it).currentTextColor }
        // 4.5 is the usual minimum contrast ratio for body text. The cast to ColorDrawable means a
        // window background that is not a plain colour fails here with a ClassCastException.
        assertTrue(ColorUtils.calculateContrast(shownTab, (main.window.decorView.background as ColorDrawable).color) >= 4.5 && shownTab != otherTab)
        val tabs = main.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        tabs.selectedItemId = R.id.menu
        idleUntil { main.findViewById<View>(R.id.menu_settings) != null }
        // Clearing the recorded starts first means nextStartedActivity below returns the intent
        // from the settings click and not an earlier one.
        shadowOf(main).clearNextStartedActivities()
        main.findViewById<View>(R.id.menu_settings).performClick()
        // SettingActivity is built from the exact intent the menu started, so any extras it
        // carries reach the activity.
        val settings = Robolectric.buildActivity(SettingActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        settings.findViewById<View>(R.id.setting_delete_preferences).performClick()
        idleUntil { settings.supportFragmentManager.findFragmentByTag("TAG") != null }
        val dialog = settings.supportFragmentManager.findFragmentByTag("TAG") as MyZoneDeletePreferencesFragment
        dialog.requireView().findViewById<View>(R.id.delete_preferences_accept).performClick()
        idleUntil { !dialog.isAdded }

        // The service is sent the edition with no interests; my zone, opened again, shows none.
        val stored = File(data, "$preferences.posted").readLines().last()
        // last() takes the most recent post. The first argument is the failure message, so the raw
        // body is printed on failure. Both checks are plain substring matches on compact JSON.
        assertTrue(stored, stored.contains(""""id":"es-ES"""") && stored.contains(""""interests":[]"""))
        // Moving to the cover tab and then back to my zone shows the home again, so it reads the
        // preferences as they are after the deletion.
        tabs.selectedItemId = R.id.cover
        tabs.selectedItemId = R.id.myzone_main
        idleUntil { main.showing<MyZoneHomeFragment>()?.isResumed == true }
        val again = main.showing<MyZoneHomeFragment>()!!.requireView()
        // The wait is tied to the new home view, not the one captured before the deletion.
        idleUntil(again) { !texts(again).contains("OCF") }
        assertFalse(texts(again).toString(), texts(again).contains("OCF"))
    }
}
