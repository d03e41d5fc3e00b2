package es.braratra.settings.ui

import android.widget.TextView
import app.setup.BaseApplication
import config.FeatureFlags
import es.braratra.splash.ui.SplashActivity
import es.eltavia.prisacom.`as`.R
import java.io.File
import java.nio.file.Files
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.StandInServer

/** The settings screen shows the saved edition of the served config and the app's version. */
@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {

    private val data: File = Files.createTempDirectory("standin").toFile()
    private val server = StandInServer.start(data)

    @After
    fun stop() = server.stop()

    @Test
    fun theSavedEditionAndTheVersionAreShown() {
        FeatureFlags.config.setValues(emptyMap())
        File("src/test/resources/standin/start").copyRecursively(data)
        val app = RuntimeEnvironment.getApplication() as BaseApplication
        // The splash reads the served config, then opens the edition picker, where Mexico is chosen.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        var started = false
        repeat(100) { if (!started) { ShadowLooper.idleMainLooper(); started = shadowOf(app).nextStartedActivity != null; Thread.sleep(20) } }
        app.sessionStore.put("es-mx", "selected_edition_id")

        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()

        assertEquals("Mexico", settings.findViewById<TextView>(R.id.setting_edition_title).text.toString())
        assertEquals("1.0 (1)", settings.findViewById<TextView>(R.id.setting_version).text.toString())
    }
}
