package es.braratra.myzone.ui.configuration.removePreferences

import android.view.View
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
        serveInterests(interest("team-3", "Real Club", "RC", 0))
        // A signed-in user's.
        FirebaseAuth.getInstance().b("tok-42")
        val session = BaseApplication.instance.sessionStore
        session.putObject(arrayListOf("Real Club"), "SESSION_INTERESTS")
        UAirship.shared().channel.setTags(setOf("N10-team-3", "team-3-goal"))
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        settings.findViewById<View>(R.id.setting_delete_preferences).performClick()
        idleUntil { settings.supportFragmentManager.findFragmentByTag("TAG") != null }
        val dialog = settings.supportFragmentManager.findFragmentByTag("TAG") as MyZoneDeletePreferencesFragment

        dialog.requireView().findViewById<View>(R.id.delete_preferences_accept).performClick()
        idleUntil { !dialog.isAdded }

        assertFalse(dialog.isAdded)
        assertNull(session.getString("SESSION_INTERESTS"))
        assertEquals(emptySet<String>(), UAirship.shared().channel.tags)
    }

    @Test
    fun acceptingFromTheMenusSettingsStoresEmptyPreferencesAndMyZoneHasNoInterests() {
        serveTeams()
        val (main) = launchMain()
        val home = configuredHome(main, "OCF").requireView()
        idleUntil(home) { texts(home).contains("OCF") }
        val tabs = main.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        tabs.selectedItemId = R.id.menu
        idleUntil { main.findViewById<View>(R.id.menu_settings) != null }
        shadowOf(main).clearNextStartedActivities()
        main.findViewById<View>(R.id.menu_settings).performClick()
        val settings = Robolectric.buildActivity(SettingActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        settings.findViewById<View>(R.id.setting_delete_preferences).performClick()
        idleUntil { settings.supportFragmentManager.findFragmentByTag("TAG") != null }
        val dialog = settings.supportFragmentManager.findFragmentByTag("TAG") as MyZoneDeletePreferencesFragment
        dialog.requireView().findViewById<View>(R.id.delete_preferences_accept).performClick()
        idleUntil { !dialog.isAdded }

        // The service is sent the edition with no interests; my zone, opened again, shows none.
        val stored = File(data, "$preferences.posted").readLines().last()
        assertTrue(stored, stored.contains(""""id":"es-ES"""") && stored.contains(""""interests":[]"""))
        tabs.selectedItemId = R.id.cover
        tabs.selectedItemId = R.id.myzone_main
        idleUntil { main.showing<MyZoneHomeFragment>()?.isResumed == true }
        val again = main.showing<MyZoneHomeFragment>()!!.requireView()
        idleUntil(again) { !texts(again).contains("OCF") }
        assertFalse(texts(again).toString(), texts(again).contains("OCF"))
    }
}
