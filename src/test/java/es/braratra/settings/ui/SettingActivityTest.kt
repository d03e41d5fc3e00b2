/*
 * Drives the settings screen under Robolectric against a server started over a fresh temp
 * directory, with the application's sessionStore as the shared state that clicks change and the
 * assertions read back. Each test first resets FeatureFlags and gets the config in place, either
 * through the splash or by ConfigReader directly. It then writes selected_edition_id and only then
 * builds SettingActivity, because the screen reads that edition when it is created. Started
 * activities are checked by popping intents from the shadow. The picker is reached as the fragment
 * tagged "TAG". The legal test swaps app.editionSettings and puts it back in finally. The consent
 * test answers on MainActivity before settings opens.
 */
package es.braratra.settings.ui

import android.view.View
import android.widget.ListView
import android.widget.TextView
import app.setup.BaseApplication
import config.FeatureFlags
import es.braratra.alerts.ui.activity.AlertsActivity
import es.braratra.darkmode.ui.activity.DarkModeActivity
import es.braratra.edition_selector.ui.JalteNexDialogFragment
import es.braratra.sdosproject.ui.MainActivity
import es.braratra.splash.remote.ws.ConfigReader
import es.braratra.splash.ui.SplashActivity
import es.braratra.splash.ui.StartTest
import com.google.android.material.bottomnavigation.BottomNavigationView
import es.eltavia.prisacom.`as`.R
import java.io.File
import java.nio.file.Files
import org.junit.After
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import android.content.Intent
import app.remoteconfig.AdsConfigProviderImpl
import app.remoteconfig.GeneralConfigProvider
import app.remoteconfig.GeneralConfigProviderImpl
import edition.EditionRepository
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.StandInServer

/**
 * The settings screen shows the saved edition of the served config and the app's version; its rows
 * open the appearance, the alerts and the edition picker, whose choice restarts the main screen, and
 * the consent preferences, whose new answer is the consent the ad slots read.
 */
@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {

    /**
     * JUnit builds a new instance for every test method, so each test gets its own directory and
     * its own server.
     */
    private val data: File = Files.createTempDirectory("standin").toFile()
    /**
     * Started in the initializer, so the server is up before any test body runs.
     */
    private val server = StandInServer.start(data)

    /**
     * Runs after every test, passing or failing, so no server outlives its test.
     */
    @After
    fun stop() = server.stop()

    @Test
    fun theSavedEditionAndTheVersionAreShownAndClosingKeepsThatEdition() {
        // Clears values an earlier test in the same process may have left, so the splash reads the
        // config afresh.
        FeatureFlags.config.setValues(emptyMap())
        // Puts the start's served files into the directory the server was started over.
        File("src/test/resources/standin/start").copyRecursively(data)
        val app = RuntimeEnvironment.getApplication() as BaseApplication
        // The splash reads the served config, then opens the edition picker, where Mexico is chosen.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        var started = false
        // Polls up to 100 rounds of 20 ms, about two seconds, idling the main looper until the
        // splash starts an activity. repeat cannot break, so the started flag turns the remaining
        // rounds into no-ops. Reading nextStartedActivity also pops that intent.
        repeat(100) { if (!started) { ShadowLooper.idleMainLooper(); started = shadowOf(app).nextStartedActivity != null; Thread.sleep(20) } }
        // The value comes first and the key second: put("es-mx", "selected_edition_id") is read
        // back by getString("selected_edition_id") as "es-mx".
        app.sessionStore.put("es-mx", "selected_edition_id")

        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        // Lets work posted during creation fill in the title and version rows.
        ShadowLooper.idleMainLooper()

        assertEquals("Mexico", settings.findViewById<TextView>(R.id.setting_edition_title).text.toString())
        assertEquals("1.0 (1)", settings.findViewById<TextView>(R.id.setting_version).text.toString())

        // Changes the store behind the open screen. The next assertions show that closing writes
        // back the edition the screen opened with: es-mx at open, es written here, es-mx after
        // close.
        app.sessionStore.put("es", "selected_edition_id")
        settings.findViewById<View>(R.id.setting_close).performClick()
        assertEquals("es-mx", app.sessionStore.getString("selected_edition_id"))
        // isFinishing shows that the close row ends the activity as well.
        assertTrue(settings.isFinishing)
    }

    @Test
    fun theRowsOpenAppearanceAlertsAndTheEditionPickerWhoseChoiceRestartsTheMainScreen() {
        FeatureFlags.config.setValues(emptyMap())
        File("src/test/resources/standin/start").copyRecursively(data)
        // Reads the config in a blocking coroutine instead of through the splash, so the editions
        // are known before the screen opens.
        runBlocking { ConfigReader.read() }
        val app = RuntimeEnvironment.getApplication() as BaseApplication
        // Starting on es makes picking position 1 a real change, to es-mx.
        app.sessionStore.put("es", "selected_edition_id")
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()

        settings.findViewById<View>(R.id.setting_dark_mode).performClick()
        // nextStartedActivity pops the intent, so each assertion sees only the row just clicked.
        assertEquals(DarkModeActivity::class.java.name, shadowOf(settings).nextStartedActivity.component!!.className)
        settings.findViewById<View>(R.id.setting_alerts).performClick()
        assertEquals(AlertsActivity::class.java.name, shadowOf(settings).nextStartedActivity.component!!.className)

        settings.findViewById<View>(R.id.setting_edition).performClick()
        // The picker is shown through a fragment transaction, which only runs once the main looper
        // is idled.
        ShadowLooper.idleMainLooper()
        // If no fragment has this tag, casting null to the non-null type throws and the test fails
        // here.
        val picker = settings.supportFragmentManager.findFragmentByTag("TAG") as JalteNexDialogFragment
        // The picker is told it was opened from settings. The same flag turns up again on the
        // MainActivity intent below.
        assertTrue(picker.requireArguments().getBoolean("EXTRA_SETTINGS"))
        val list = picker.requireView().findViewById<ListView>(R.id.edition_list)
        // Position 0 is España and position 1 is México, the order the start's served editions
        // give.
        assertEquals("México", list.adapter.getItem(1))
        // Clicks with a real row view from the adapter at position 1, id 1.
        list.performItemClick(list.adapter.getView(1, null, list), 1, 1)
        ShadowLooper.idleMainLooper()

        assertEquals("es-mx", app.sessionStore.getString("selected_edition_id"))
        val main = shadowOf(settings).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        // The restarted main screen carries EXTRA_SETTINGS, and settings finishes behind it.
        assertTrue(main.getBooleanExtra("EXTRA_SETTINGS", false))
        assertTrue(settings.isFinishing)
    }

    @Test
    fun anEditionPickedInTheMenusSettingsStoresItsAdsPrefixAtOnce() {
        // Adds an "ads" entry with one prefix per edition to the served config. México is chosen
        // during the start, so the stored prefix is mx_app/ at first.
        val main = StartTest.startFromLauncher(data, "ads" to """{"adsprefix": {"es": "es_app/", "es-mx": "mx_app/"}}""")
        val app = RuntimeEnvironment.getApplication() as BaseApplication
        assertEquals("mx_app/", app.sessionStore.getString("ADS_EDITION_PREFIX"))
        // The settings entry sits in the menu tab, so the bottom navigation is switched to it
        // first.
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.menu
        ShadowLooper.idleMainLooper()
        main.findViewById<View>(R.id.menu_settings).performClick()
        // Builds settings from the very intent the menu started, as Android would.
        val settings = Robolectric.buildActivity(SettingActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        settings.findViewById<View>(R.id.setting_edition).performClick()
        ShadowLooper.idleMainLooper()
        val list = (settings.supportFragmentManager.findFragmentByTag("TAG") as JalteNexDialogFragment).requireView().findViewById<ListView>(R.id.edition_list)
        // Position 0 is España. The assertions show the edition becomes es and the prefix es_app/
        // straight away, with no restart in between.
        list.performItemClick(list.adapter.getView(0, null, list), 0, 0)
        ShadowLooper.idleMainLooper()

        assertEquals("es", app.sessionStore.getString("selected_edition_id"))
        assertEquals("es_app/", app.sessionStore.getString("ADS_EDITION_PREFIX"))
    }

    @Test
    fun theLegalPrivacyAndDeleteAccountRowsOpenTheEditionsPagesAndDeleteAccountNeedsASignedInUser() {
        val app = RuntimeEnvironment.getApplication() as BaseApplication
        // Kept so the finally block can put the original back on the shared application.
        val settings = app.editionSettings
        // The remote config "general" is read once per run, so the edition's pages come from a config over it.
        app.editionSettings = EditionRepository(app.sessionStore, object : GeneralConfigProvider by GeneralConfigProviderImpl {
            override fun getTermsUrl(language: String?) = "https://legal.example/$language"
            override fun getPrivacyUrl(language: String?) = "https://privacy.example/$language"
            override fun getRegisterResume(language: String?) = "https://account.example/$language"
        }, AdsConfigProviderImpl)
        app.sessionStore.put("es", "selected_edition_id")
        try {
            val anonymous = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
            ShadowLooper.idleMainLooper()
            // With no kind set in the store, the delete-account row stays GONE.
            assertEquals(View.GONE, anonymous.findViewById<View>(R.id.setting_delete_account).visibility)

            // A kind of "email" counts as a signed-in user. A new screen is built so the row is
            // set up with that user present.
            app.sessionStore.kind = "email"
            val screen = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
            ShadowLooper.idleMainLooper()
            // Clicks each row in turn, idles, then pops the started intent and turns it into
            // "action data" for a single comparison.
            val opened = listOf(R.id.setting_legal, R.id.setting_privacy, R.id.setting_delete_account).map {
                screen.findViewById<View>(it).performClick()
                ShadowLooper.idleMainLooper()
                shadowOf(screen).nextStartedActivity.let { intent -> intent.action + " " + intent.dataString }
            }
            assertEquals(listOf("${Intent.ACTION_VIEW} https://legal.example/es", "${Intent.ACTION_VIEW} https://privacy.example/es",
                "${Intent.ACTION_VIEW} https://account.example/es"), opened)
        } finally {
            // Restores the provider and clears kind so later tests in the process start without a
            // signed-in user.
            app.editionSettings = settings
            app.sessionStore.kind = null
        }
    }

    /**
     * Collects the views in the activity's window whose text contains the given text.
     * FIND_VIEWS_WITH_TEXT matches ignoring case.
     */
    private fun shown(activity: android.app.Activity, text: String) =
        ArrayList<View>().also { activity.window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }

    @Test
    fun theConsentRowAsksAgainAfterTheCoversAnswerAndTheNewAnswerIsTheConsentTheAdsRead() {
        val app = RuntimeEnvironment.getApplication() as BaseApplication
        // An edition id whose navigation is supplied just below, under the key ending in that id.
        app.sessionStore.put("consent", "selected_edition_id")
        // One cover tab whose url the next line serves with an empty page.
        FeatureFlags.config.setValues(mapOf("navigation_consent" to """[{"id": 0, "title": "Portada", "key": "home", "type": "cover",
            "tabs": [{"id": 1, "title": "Inicio", "section": "home", "context": "https://sportsnews.example/home",
                      "url": "https://content-api.example/pages/home", "viewType": "frontpage", "dataType": "cms"}]}]"""))
        // Written under host and path, matching the tab's url, with no areas, so the cover has
        // nothing else to load.
        File(data, "content-api.example/pages/home").apply { parentFile!!.mkdirs() }.writeText("""{"name":"home","timestamp":7,"areas":[]}""")
        // The cover asks first, and the reader agrees.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        // single() fails unless exactly one Aceptar is on screen, so the cover must be asking.
        shown(main, "Aceptar").single().performClick()
        assertEquals(true, app.sessionStore.getBoolean("DidomiIsAcepted"))

        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        // Opening settings does not ask again by itself.
        assertEquals(0, shown(settings, "Rechazar").size)
        settings.findViewById<View>(R.id.setting_consent).performClick()
        shown(settings, "Rechazar").single().performClick()
        // Rejecting from the settings row overwrites the earlier true. The next line shows the
        // prompt is gone after answering.
        assertEquals(false, app.sessionStore.getBoolean("DidomiIsAcepted"))
        assertEquals(0, shown(settings, "Rechazar").size)
    }
}
