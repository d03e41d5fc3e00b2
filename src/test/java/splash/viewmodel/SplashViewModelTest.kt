/*
 * Each test starts a StandInServer over a fresh temp folder; the files in it are what the app's
 * requests receive. launch reads the config, then builds SplashViewModel with callbacks that
 * record what it chooses: actions passed on, onRestoreState as the main screen, and onSaveState as
 * the edition picker. It then idles the main looper so posted results land. The store wraps the
 * "session" preferences, so whatever a test puts there before launch is what the view model sees.
 */
package splash.viewmodel

import actions.ActionCallback
import android.content.Context
import android.os.Bundle
import app.callbacks2.BundleCallback
import app.interop.PreferencesStore
import app.setup.BaseApplication
import config.FeatureFlags
import app.share.UserDataStore
import es.braratra.splash.remote.ws.ConfigReader
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import standin.StandInServer

/** The splash's decision: the edition picker on a first run, the main screen with a saved edition. */
@RunWith(RobolectricTestRunner::class)
class SplashViewModelTest {

    /**
     * The folder starts empty, so any request whose file a test hasn't written goes unserved, as
     * the config read in the first test does.
     */
    private val data: File = Files.createTempDirectory("standin").toFile()
    private lateinit var server: StandInServer
    /**
     * Robolectric gives each test a fresh application, so these preferences, and with them
     * "InterCount", start unset in every test.
     */
    private val store = UserDataStore(PreferencesStore(
        RuntimeEnvironment.getApplication().getSharedPreferences("session", Context.MODE_PRIVATE)))
    private val actions = mutableListOf<String>()
    private val screens = mutableListOf<String>()

    @Before
    fun start() {
        server = StandInServer.start(data)
    }

    @After
    fun stop() {
        server.stop()
    }

    private fun launch(versionCode: Int = 7) {
        // The config is read first, as the splash screen does; an unreadable one must not stop it.
        runBlocking { ConfigReader.read() }
        // Dispatchers.Unconfined runs the view model's coroutines on the calling thread until they
        // first suspend, so most of the work is done when getData returns.
        val viewModel = SplashViewModel(versionCode, store,
            object : ActionCallback { override fun onAction(action: String) { actions.add(action) } },
            object : BundleCallback {
                override fun onRestoreState(savedState: Bundle) { screens.add("main") }
                override fun onSaveState(outState: Bundle) { screens.add("editions") }
            },
            (RuntimeEnvironment.getApplication() as BaseApplication).myZoneRepository,
            Dispatchers.Unconfined)
        // An empty bundle stands for a launch with no extras.
        viewModel.intentExtras = Bundle()
        viewModel.getData()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun aFirstRunWhoseConfigCannotBeReadOpensTheEditionPicker() {
        launch()
        // With no saved edition, only the picker is chosen and no action is passed on.
        assertEquals(listOf("editions"), screens)
        assertEquals(emptyList<String>(), actions)
        // InterCount counts launches (1 after the first, 2 after a second on the same store), and
        // VERSION_CODE keeps the code passed in (7 by default, then 8).
        assertEquals(1, store.getInt("InterCount"))
        assertEquals(7, store.getInt("VERSION_CODE"))
    }

    @Test
    fun aSavedEditionIsPassedOnAndTheMainScreenOpens() {
        // The value comes first and the key second in put.
        store.put("es-mx", "selected_edition_id")
        launch()
        // The saved edition id "es-mx" reaches the action callback as "esMX".
        assertEquals(listOf("esMX"), actions)
        assertEquals(listOf("main"), screens)

        // A second launch on the same store with a newer code bumps the counter and overwrites the
        // stored version.
        launch(versionCode = 8)
        assertEquals(2, store.getInt("InterCount"))
        assertEquals(8, store.getInt("VERSION_CODE"))
    }

    @Test
    fun theStartKeepsTheUsersServedPreferencesAsTheProcessTags() {
        val app = RuntimeEnvironment.getApplication() as BaseApplication
        // The editions JalteNexViewModelTest serves too: EditionsProviderImpl keeps the first list it reads.
        FeatureFlags.config.setValues(mapOf("editions" to """{"editions":[{"id":"es","title":"España","name":"Spain","code":"es-ES","domain":"news.example"},""" +
            """{"id":"es-mx","title":"México","name":"Mexico","code":"es-MX","domain":"mx.news.example"}]}"""))
        app.sessionStore.put("es", "selected_edition_id")
        // The file's path is the host and path of the user's preferences request, which is where
        // the server looks for it.
        File(data, "api.preferences.newsdesk.example/preferences/v1/users/businessunits/diarioas").apply { parentFile!!.mkdirs() }
            .writeText("""{"uid":"u-1","businessUnit":"diarioas","editions":[{"id":"es-ES","name":"Spain","domain":"https://news.example",
                "interests":[{"key":"team-3","name":"Real Club","alias":"RC","normalizedName":"real-club","active":true,"type":"team","category":"futbol","data":{"id":3},"order":0}],
                "services":[]}]}""")

        // The callbacks do nothing here; only the tag setup is run.
        SplashViewModel(7, app.sessionStore, object : ActionCallback { override fun onAction(action: String) {} },
            object : BundleCallback {
                override fun onRestoreState(savedState: Bundle) {}
                override fun onSaveState(outState: Bundle) {}
            }, app.myZoneRepository, Dispatchers.Unconfined).initUrbanAirshipTags()
        // The tags are filled off the calling thread, so this waits at most 50 × 100 ms = 5 s for
        // ItemCache to receive them.
        repeat(50) { if (ItemCache.items.isEmpty()) Thread.sleep(100) }
        assertEquals(listOf("team-3"), ItemCache.items.map { it.key })
    }
}
