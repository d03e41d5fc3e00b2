/*
 * Checks the first-run edition picker end to end. A config file holding two editions is written
 * under the temp directory the server is started on, and ConfigReader reads it. A
 * JalteNexViewModel built over EditionRepository then lists the edition titles in served order.
 * Clicking the second edition must report its id once to the action callback and once to the
 * navigator. The server is started before each test and stopped after it.
 */
package es.braratra.edition_selector.ui

import actions.ActionCallback
import app.editions.EditionRepository
import app.remoteconfig.EditionsProviderImpl
import es.braratra.splash.remote.ws.ConfigReader
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import standin.StandInServer

/** First run: the editions of the served config are listed, and the chosen one is handed on. */
@RunWith(RobolectricTestRunner::class)
class JalteNexViewModelTest {

    /**
     * JUnit builds a new instance for each test, so each test gets its own fresh directory and
     * sees no files from another test.
     */
    private val data: File = Files.createTempDirectory("standin").toFile()
    private lateinit var server: StandInServer

    @Before
    fun start() {
        server = StandInServer.start(data)
    }

    @After
    fun stop() {
        server.stop()
    }

    @Test
    fun theChosenEditionOfTheServedConfigIsSelected() {
        // Passing this string through Gson's toJson makes the config carry the editions as one
        // quoted JSON string, not as a nested object.
        val editions = """{"editions":[{"id":"es","title":"España","name":"Spain","code":"es-ES","domain":"news.example"},""" +
            """{"id":"es-mx","title":"México","name":"Mexico","code":"es-MX","domain":"mx.news.example"}]}"""
        File(data, "sportsnews.example/apps/movil/config/config-5.2.1.js2").apply { parentFile!!.mkdirs() }
            .writeText("""config({"editions":${com.google.gson.Gson().toJson(editions)}});""")
        // The config is read before the view model is built, so loadEditions finds the editions
        // just written.
        runBlocking { ConfigReader.read() }

        val actions = mutableListOf<String>()
        val selected = mutableListOf<String>()
        val viewModel = JalteNexViewModel(
            object : ActionCallback { override fun onAction(action: String) { actions.add(action) } },
            object : JalteNexViewModel.Navigator { override fun select(editionId: String) { selected.add(editionId) } },
            EditionRepository(EditionsProviderImpl)
        )
        viewModel.loadEditions()
        assertEquals(listOf("España", "México"), viewModel.editions.value!!.map { it.title })

        viewModel.onEditionClicked(viewModel.editions.value!![1])
        // The callbacks are asserted only after the main looper is idled, so any work the click
        // posted there has run.
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("es-mx"), actions)
        assertEquals(listOf("es-mx"), selected)
    }
}
