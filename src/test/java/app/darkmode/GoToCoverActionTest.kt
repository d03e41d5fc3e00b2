package app.darkmode

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.graphics.ColorUtils
import app.setup.BaseApplication
import es.braratra.darkmode.ui.activity.DarkModeActivity
import es.braratra.results.ui.fragment.awaitResults
import es.braratra.results.ui.fragment.openResultsTab
import es.braratra.results.ui.fragment.serveTodaysResults
import com.google.android.material.bottomnavigation.BottomNavigationView
import es.braratra.sdosproject.ui.MainActivity
import es.braratra.settings.ui.SettingActivity
import es.braratra.splash.ui.StartTest
import es.eltavia.prisacom.`as`.R
import java.lang.ref.WeakReference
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
 * The user's way to an appearance: the main screen's menu, its settings' appearance row, the [mode]
 * button (R.id.rb_dark_mode, rb_light_mode), then Back, which reopens the main screen in it.
 */
internal fun chooseAppearance(main: MainActivity, mode: Int): MainActivity {
    main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.menu
    ShadowLooper.idleMainLooper()
    main.findViewById<View>(R.id.menu_settings).performClick()
    val settings = Robolectric.buildActivity(SettingActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    settings.findViewById<View>(R.id.setting_dark_mode).performClick()
    val appearance = Robolectric.buildActivity(DarkModeActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
    keepOnlyTheseActivitiesForAppCompat(main, settings, appearance)
    appearance.findViewById<RadioButton>(mode).performClick()
    appearance.onBackPressedDispatcher.onBackPressed()
    return Robolectric.buildActivity(MainActivity::class.java, shadowOf(appearance).nextStartedActivity).setup().get()
}

/**
 * The activities of earlier tests, never destroyed in this process, are still AppCompat's active ones, and a mode
 * chosen would recreate them too: the process of a real device holds only this test's [activities].
 */
private fun keepOnlyTheseActivitiesForAppCompat(vararg activities: AppCompatActivity) {
    val delegates = AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }
        .get(null) as MutableCollection<*>
    val kept = activities.map { it.delegate }
    delegates.removeAll { (it as WeakReference<*>).get() !in kept }
}

/**
 * The appearance setting stores the chosen mode; leaving it reopens the cover as the only screen,
 * so the new mode applies; the next start applies it too; under Dark the results tab is dark too.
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
            chooseAppearance(StartTest.startMain(data), R.id.rb_dark_mode)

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

    @Test
    fun underDarkTheResultsTabShowsTheDarkBackgroundAndLightText() {
        val data = Files.createTempDirectory("standin").toFile()
        val server = StandInServer.start(data)
        serveTodaysResults(data, """{"results":[{"sport":"football","_id":"f1","competition":{"name":"League"},
            "events":[{"id":"m1","state":"EVENT_STATE_FINISHED","local":{"name":"Reds"},"visitor":{"name":"Blues"}}]},
          {"sport":"basketball","_id":"k1","competition":{"name":"Cup"},
            "events":[{"id":"b1","local":{"name":"Home"},"visitor":{"name":"Away"}}]}]}""")
        try {
            val main = chooseAppearance(openResultsTab(data), R.id.rb_dark_mode)
            main.findViewById<View>(R.id.results).performClick()
            val list = awaitResults(main)

            assertEquals(0xFF121212.toInt(), ((list.parent.parent as View).background as ColorDrawable).color)
            assertEquals(listOf(Color.WHITE, Color.WHITE, Color.WHITE), listOf(0 to R.id.result_competition_title, 1 to R.id.tv_local_team,
                3 to R.id.tv_visitor_team).map { (row, id) -> list.getChildAt(row).findViewById<TextView>(id).currentTextColor })
            // The finished match's state, in the rows' grey, reads on it too.
            val state = list.getChildAt(1).findViewById<TextView>(R.id.match_info)
            assertTrue(state.text.toString(), ColorUtils.calculateContrast(state.currentTextColor, 0xFF121212.toInt()) >= 4.5)
        } finally {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
            server.stop()
        }
    }
}
