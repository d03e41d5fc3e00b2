package es.braratra.myzone.ui.configuration.removePreferences

import app.config2.AppConfig
import app.navigation6.SettingsNavigator
import app.setup.BaseApplication
import app.tracking.TrackingSession
import es.braratra.settings.ui.SettingActivity
import es.eltavia.prisacom.`as`.R
import es.braratra.myzone.ui.configuration.removePreferences.MyZoneDeletePreferencesViewModel.DeletePreferencesState
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import standin.StandInServer

/** Deleting the my-zone preferences: the business unit is read again, or a new empty one is posted. */
@RunWith(RobolectricTestRunner::class)
class RestartPreferencesCoroutineTest {

    private val data: File = Files.createTempDirectory("standin").toFile()
    private lateinit var server: StandInServer
    private lateinit var viewModel: MyZoneDeletePreferencesViewModel

    @Before
    fun start() {
        server = StandInServer.start(data)
        val app = RuntimeEnvironment.getApplication() as BaseApplication
        viewModel = MyZoneDeletePreferencesViewModel.MyZoneDeletePreferencesViewModelFactory(
            app.myZoneRepository, app.sessionStore, TrackingSession(app.sessionStore, AppConfig())
        ).create(MyZoneDeletePreferencesViewModel::class.java)
    }

    @After
    fun stop() {
        server.stop()
    }

    private val units = "api.preferences.newsdesk.example/preferences/v1/users/businessunits"

    @Test
    fun withNoStoredUnitANewEmptyOneIsPosted() {
        // The service accepts a new unit with an empty answer.
        File(data, units).apply { parentFile!!.mkdirs() }.writeText("")
        runBlocking { RestartPreferencesCoroutine(viewModel).execute() }

        assertTrue(viewModel.state.value is DeletePreferencesState.SuccessState)
        val posted = File(data, "$units.posted").readText()
        assertTrue(posted, posted.contains("\"interests\":[]") && posted.contains("\"name\":\"notifications\""))
    }

    @Test
    fun anUnreachableServiceEndsInTheErrorState() {
        server.stop()
        runBlocking { RestartPreferencesCoroutine(viewModel).execute() }

        assertTrue(viewModel.state.value is DeletePreferencesState.ErrorState)
    }

    @Test
    fun theSettingsDialogAcceptedPostsTheEmptyUnitAndCloses() {
        File(data, units).apply { parentFile!!.mkdirs() }.writeText("")
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        SettingsNavigator(settings, BaseApplication.instance.sessionStore).openDeletePreferences()
        ShadowLooper.idleMainLooper()
        val dialog = settings.supportFragmentManager.findFragmentByTag("TAG") as MyZoneDeletePreferencesFragment

        dialog.requireView().findViewById<android.view.View>(R.id.delete_preferences_accept).performClick()
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper()
            if (!dialog.isAdded) break
            Thread.sleep(50)
        }

        assertTrue(File(data, "$units.posted").readText().contains("\"interests\":[]"))
        assertFalse(dialog.isAdded)
    }
}
