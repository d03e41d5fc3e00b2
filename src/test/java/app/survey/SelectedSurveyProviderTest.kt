/*
 * Checks how the in-live survey for the selected edition is read from the served remote config.
 * Before each test, a config script holding the survey JSON as a string is written and loaded with
 * ConfigReader.read(). The edition comes from a proxy KeyValueStore whose getString returns the
 * test's current edition, so a test can change editions between calls. The "es" edition has an
 * active survey with its offer numbers and splash texts, "es-mx" has an inactive one, and "pt" has
 * none.
 */
package app.survey

import app.remoteconfig.SurveyProviderImpl
import app.share.KeyValueStore
import es.braratra.splash.remote.ws.ConfigReader
import java.io.File
import java.lang.reflect.Proxy
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

/** The in-live survey: the selected edition's survey comes from the served config. */
@RunWith(RobolectricTestRunner::class)
class SelectedSurveyProviderTest {

    private val data: File = Files.createTempDirectory("standin").toFile()
    private lateinit var server: StandInServer
    /**
     * The proxy reads this field on every call, so setting it changes the edition seen by the next
     * provider.
     */
    private var edition: String? = null
    /**
     * Every getString call returns the current edition whatever key is asked for, and every other
     * method returns null.
     */
    private val preferences = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(KeyValueStore::class.java)) { _, method, _ ->
        if (method.name == "getString") edition else null
    } as KeyValueStore

    @Before
    fun start() {
        server = StandInServer.start(data)
        // Two editions: "es" with active 1 and a full splash, and "es-mx" with active 0 and
        // nothing else.
        val surveys = """{"es":{"survey":{"id":"s-9","active":1,"open":"web","url":"https://news.example/encuesta","firstOffer":3,"nextOffers":5,""" +
            """"splash":{"title":"¿Nos ayudas?","image":"https://img.example/s.png","body":"Dos minutos","buttonText":"Empezar"}}},""" +
            """"es-mx":{"survey":{"id":"s-10","active":0}}}"""
        File(data, "sportsnews.example/apps/movil/config/config-5.2.1.js2").apply { parentFile!!.mkdirs() }
            .writeText("""config({"survey":${com.google.gson.Gson().toJson(surveys)}});""")
        // Loads the config just written, so that SurveyProviderImpl can read it in the tests.
        runBlocking { ConfigReader.read() }
    }

    @After
    fun stop() {
        server.stop()
    }

    @Test
    fun theSelectedEditionsSurveyIsOffered() {
        edition = "es"
        val survey = SelectedSurveyProvider(preferences, SurveyProviderImpl).getDataSource()!!
        assertEquals("s-9", survey.id)
        assertEquals(true, survey.active)
        assertEquals(3, survey.firstOffer)
        assertEquals("¿Nos ayudas?", survey.splash.title)
        assertEquals("Empezar", survey.splash.buttonText)

        // Only an active flag of 1 is active; an edition without a survey has none.
        edition = "es-mx"
        // An active value of 0 reads as inactive, while "es" with 1 read as active.
        assertFalse(SelectedSurveyProvider(preferences, SurveyProviderImpl).getDataSource()!!.active)
        edition = "pt"
        // "pt" has no entry, so no survey is returned.
        assertNull(SelectedSurveyProvider(preferences, SurveyProviderImpl).getDataSource())
    }

    @Test
    fun laterOffersComeAtTheServedNextOffersInterval() {
        edition = "es"
        // nextOffers comes straight from the served value of 5.
        assertEquals(5, SelectedSurveyProvider(preferences, SurveyProviderImpl).getDataSource()!!.nextOffers)
    }
}
