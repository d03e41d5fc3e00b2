package es.braratra.splash.ui

import android.content.Intent
import android.widget.ListView
import app.remoteconfig.AdsConfigProviderImpl
import app.remoteconfig.NavigationProviderImpl
import app.setup.BaseApplication
import config.FeatureFlags
import es.braratra.edition_selector.ui.JalteNexActivity
import es.braratra.sdosproject.ui.MainActivity
import es.eltavia.prisacom.`as`.R
import java.io.File
import java.nio.file.Files
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.StandInServer

/** The program's start: the launcher decides between the edition picker and the main screen. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    private val data: File = Files.createTempDirectory("standin").toFile()
    private lateinit var server: StandInServer

    @Before
    fun start() {
        server = StandInServer.start(data)
        // A new process: no config read yet.
        FeatureFlags.config.setValues(emptyMap())
    }

    @After
    fun stop() {
        server.stop()
    }

    private fun serveConfig() = File("src/test/resources/standin/start").copyRecursively(data)

    companion object {
        private val app get() = RuntimeEnvironment.getApplication() as BaseApplication

        /** Launches the splash as Android would and returns the activity it starts once the config is read. */
        fun launchSplash(): Intent {
            // A new process: no edition's navigation read yet.
            NavigationProviderImpl::class.java.getDeclaredField("cachedLanguage").run {
                isAccessible = true
                set(NavigationProviderImpl, "")
            }
            // nor its ads settings.
            AdsConfigProviderImpl::class.java.getDeclaredField("cachedAds").run {
                isAccessible = true
                set(AdsConfigProviderImpl, null)
            }
            Robolectric.buildActivity(SplashActivity::class.java).setup()
            repeat(100) {
                ShadowLooper.idleMainLooper()
                shadowOf(app).nextStartedActivity?.let { return it }
                Thread.sleep(20)
            }
            throw AssertionError("the splash started no activity")
        }

        fun openPicker(intent: Intent): Pair<JalteNexActivity, ListView> {
            assertEquals(JalteNexActivity::class.java.name, intent.component!!.className)
            val picker = Robolectric.buildActivity(JalteNexActivity::class.java, intent).setup().get()
            return picker to picker.findViewById(R.id.edition_list)
        }

        /** México chosen in the picker that the splash opens; the main screen as the picker starts it. */
        private fun pickMexico(): MainActivity {
            val (picker, list) = openPicker(launchSplash())
            list.performItemClick(null, 1, 1)
            ShadowLooper.idleMainLooper()
            return Robolectric.buildActivity(MainActivity::class.java, shadowOf(picker).nextStartedActivity).setup().get()
        }

        /** A new user's way in, with src/test/resources/standin/main served into [data]: the launcher, México in the picker, the main screen. */
        fun startMain(data: File): MainActivity {
            File("src/test/resources/standin/main").copyRecursively(data, overwrite = true)
            return pickMexico()
        }

        /**
         * A first run from the launcher: the splash reads the app's config served in [data], the start's two
         * editions with [settings] beside them, México is chosen in the picker and the main screen starts as
         * the picker starts it. (The navigation read last is kept per edition, so tests that serve their own
         * go through the edition that others leave alone.)
         */
        fun startFromLauncher(data: File, vararg settings: Pair<String, String>): MainActivity {
            FeatureFlags.config.setValues(emptyMap())
            val config = "sportsnews.example/apps/movil/config/config-5.2.1.js2"
            val served = org.json.JSONObject(File("src/test/resources/standin/start/$config").readText().substringAfter("(").substringBeforeLast(")"))
            settings.forEach { (key, value) -> served.put(key, value) }
            File(data, config).apply { parentFile!!.mkdirs() }.writeText("config($served);")
            return pickMexico()
        }
    }

    @Test
    fun aFirstRunOpensTheEditionPickerAndTheChosenEditionOpensTheMainScreen() {
        serveConfig()
        val (picker, list) = openPicker(launchSplash())
        assertEquals(listOf("España", "México"), (0 until list.adapter.count).map { list.adapter.getItem(it) })

        list.performItemClick(null, 1, 1)
        ShadowLooper.idleMainLooper()
        assertEquals("es-mx", app.sessionStore.getString("selected_edition_id"))
        assertEquals(MainActivity::class.java.name, shadowOf(picker).nextStartedActivity.component!!.className)
    }

    @Test
    fun theNextStartOpensTheMainScreenOnTheEditionChosenInThePicker() {
        serveConfig()
        val (picker, list) = openPicker(launchSplash())
        list.performItemClick(null, 1, 1)
        ShadowLooper.idleMainLooper()
        shadowOf(picker).nextStartedActivity

        assertEquals(MainActivity::class.java.name, launchSplash().component!!.className)
        assertEquals("es-mx", app.sessionStore.getString("selected_edition_id"))
    }

    @Test
    fun anUnreadableConfigLeavesTheConfigEmptyAndStillOpensThePicker() {
        openPicker(launchSplash())
        assertEquals("", FeatureFlags.config.getString("editions"))
    }
}
