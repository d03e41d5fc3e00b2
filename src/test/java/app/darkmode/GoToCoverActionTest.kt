package app.darkmode

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.RadioButton
import androidx.appcompat.app.AppCompatDelegate
import app.setup.BaseApplication
import es.braratra.darkmode.ui.activity.DarkModeActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import es.braratra.sdosproject.ui.MainActivity
import es.braratra.settings.ui.SettingActivity
import es.braratra.splash.ui.StartTest
import es.eltavia.prisacom.`as`.R
import java.nio.file.Files
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.StandInServer

/**
 * The appearance setting stores the chosen mode; leaving it reopens the cover as the only screen,
 * so the new mode applies; the next start applies it too.
 */
@RunWith(RobolectricTestRunner::class)
class GoToCoverActionTest {

    @Test
    fun choosingDarkStoresItAndLeavingReopensTheMainScreen() {
        val activity = Robolectric.buildActivity(DarkModeActivity::class.java).setup().get()

        activity.findViewById<RadioButton>(R.id.rb_dark_mode).performClick()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, BaseApplication.instance.sessionStore.getInt("DARK_MODE_ENABLED"))

        GoToCoverAction(activity.viewModel).goToCover()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun darkChosenThroughTheMenusSettingsIsTheMainScreensModeAndThemeAtTheNextStart() {
        val data = Files.createTempDirectory("standin").toFile()
        val server = StandInServer.start(data)
        try {
            val main = StartTest.startMain(data)
            main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.menu
            ShadowLooper.idleMainLooper()
            main.findViewById<View>(R.id.menu_settings).performClick()
            val settings = Robolectric.buildActivity(SettingActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
            settings.findViewById<View>(R.id.setting_dark_mode).performClick()
            val appearance = Robolectric.buildActivity(DarkModeActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
            appearance.findViewById<RadioButton>(R.id.rb_dark_mode).performClick()

            // The next start: a new process, in the system's mode until the application starts.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
            BaseApplication.instance.onCreate()
            val next = Robolectric.buildActivity(MainActivity::class.java, StartTest.launchSplash()).setup().get()
            assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
            // The dark theme's background.
            assertEquals(0xFF121212.toInt(), (next.window.decorView.background as ColorDrawable).color)
        } finally {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
            server.stop()
        }
    }
}
