package es.braratra.myzone.ui.configuration.removePreferences

import android.view.View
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

/** The settings' delete-preferences dialog, through the application component's own graph (di.AppComponent). */
@RunWith(RobolectricTestRunner::class)
class MyZoneDeletePreferencesFragmentTest : ServedMyZoneTest() {

    @Test
    fun acceptingClearsTheUsersInterestsAndTagsAndCloses() {
        serveInterests(interest("team-3", "Real Club", "RC", 0))
        // The preferences service's client of that graph sends the signed-in user's token.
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
}
