/*
 * Tests RestartPreferencesCoroutine against a StandInServer that serves files from a fresh
 * temporary directory. Before each test, the view model is built through its factory from the
 * application's repository and session store. Each test runs the coroutine's execute to completion
 * with runBlocking and then reads the view model's state. The success test also reads back what
 * was posted, from the served path with a ".posted" suffix.
 */
package es.braratra.myzone.ui.configuration.removePreferences

import app.config2.AppConfig
import app.setup.BaseApplication
import app.tracking.TrackingSession
import es.braratra.myzone.ui.configuration.removePreferences.MyZoneDeletePreferencesViewModel.DeletePreferencesState
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.StandInServer

/** Deleting the my-zone preferences: the business unit is read again, or a new empty one is posted. */
@RunWith(RobolectricTestRunner::class)
class RestartPreferencesCoroutineTest {

    /**
     * JUnit creates one instance per test method, so each test gets its own directory and served
     * files.
     */
    private val data: File = Files.createTempDirectory("standin").toFile()
    private lateinit var server: StandInServer
    private lateinit var viewModel: MyZoneDeletePreferencesViewModel

    @Before
    fun start() {
        server = StandInServer.start(data)
        val app = RuntimeEnvironment.getApplication() as BaseApplication
        // The factory's create is called directly, so the view model belongs to no lifecycle owner
        // and lives only as long as the test holds it.
        viewModel = MyZoneDeletePreferencesViewModel.MyZoneDeletePreferencesViewModelFactory(
            app.myZoneRepository, app.sessionStore, TrackingSession(app.sessionStore, AppConfig())
        ).create(MyZoneDeletePreferencesViewModel::class.java)
    }

    @After
    fun stop() {
        server.stop()
    }

    /**
     * A host and path without a scheme, used as a path under data.
     */
    private val units = "api.preferences.newsdesk.example/preferences/v1/users/businessunits"

    @Test
    fun withNoStoredUnitANewEmptyOneIsPosted() {
        // The service accepts a new unit with an empty answer.
        File(data, units).apply { parentFile!!.mkdirs() }.writeText("")
        // runBlocking returns only after execute completes, so the state read next is final.
        runBlocking { RestartPreferencesCoroutine(viewModel).execute() }

        assertTrue(viewModel.state.value is DeletePreferencesState.SuccessState)
        // readText throws if nothing was posted, so this line also asserts that a post happened.
        val posted = File(data, "$units.posted").readText()
        // No edition is saved: the unit holds none (an empty edition code makes no edition).
        assertTrue(posted, posted.contains("\"businessUnit\":\"diarioas\"") && posted.contains("\"editions\":[]"))
    }

    @Test
    fun anUnreachableServiceEndsInTheErrorState() {
        // With the server stopped before execute, the request cannot be answered; stop in @After
        // then runs a second time.
        server.stop()
        runBlocking { RestartPreferencesCoroutine(viewModel).execute() }

        assertTrue(viewModel.state.value is DeletePreferencesState.ErrorState)
    }
}
