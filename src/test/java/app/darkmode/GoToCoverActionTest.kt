package app.darkmode

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import app.interop.PreferencesStore
import app.navigation6.HomeLauncher
import app.share.UserDataStore
import es.braratra.sdosproject.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Leaving the appearance setting reopens the cover as the only screen, so the new mode applies. */
@RunWith(RobolectricTestRunner::class)
class GoToCoverActionTest {

    @Test
    fun leavingTheSettingReopensTheMainScreen() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val store = UserDataStore(PreferencesStore(activity.getSharedPreferences("session", Context.MODE_PRIVATE)))

        GoToCoverAction(DarkModeViewModel(HomeLauncher(activity), store)).goToCover()

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertTrue(activity.isFinishing)
    }
}
