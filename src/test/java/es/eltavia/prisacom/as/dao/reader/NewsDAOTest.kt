/*
 * Loads a calendar and a classification through the NewsDAO singleton using relative URLs. The DAO
 * completes these with the dataURLPrefix from the settings set before each test. A listener
 * callback marks the end of each load, and the parsed phases are then fetched from the DAO by the
 * same relative URL. The classification's phase is also put through Java serialization to check
 * that it survives a round trip.
 */
package es.eltavia.prisacom.`as`.dao.reader

import es.eltavia.prisacom.`as`.dao.model.calendar.Fase
import es.eltavia.prisacom.`as`.dao.model.general.ConfigSettings
import es.eltavia.prisacom.`as`.dao.model.general.GeneralSettings
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The older generation's competition pages: calendar and classification read through NewsDAO. */
@RunWith(RobolectricTestRunner::class)
class NewsDAOTest : LegacyStandInTest() {

    @Before
    fun config() {
        NewsDAO::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        val config = ConfigSettings().apply { prefixUrls = hashMapOf("dataURLPrefix" to "https://sportsdaily.example/datos/") }
        RemoteDataDAO.getInstance(context).onLoadSuccessfulExecute(GeneralSettings().apply { setConfig(config) })
    }

    /**
     * Returns true or false from the listener, or null if neither fired within ten seconds. Each
     * call adds another listener to the same instance.
     */
    private fun calendar(url: String): Boolean? {
        var ok: Boolean? = null
        NewsDAO.getInstance(context).addCalendarListener(object : NewsDAO.NewsDAOCalendarListener {
            override fun onSuccessCalendarRemoteNews() { ok = true }
            override fun onFailureCalendarRemoteNews() { ok = false }
        })
        NewsDAO.getInstance(context).getCalendarInfo(url)
        await { ok != null }
        return ok
    }

    @Test
    fun aServedCalendarAndClassificationAreKeptUnderTheirRelativeUrls() {
        // One phase with one group, one matchday and one finished match, wrapped as cb([...]).
        serve(
            "sportsdaily.example/datos/primera/calendario.js2",
            """cb([{"idFase":"1","name":"Liga","sport":"futbol","active":true,"defecto":true,"grupos":[{"name":"A","jornadas":[""" +
                """{"numDay":1,"date":"20/08","matches":[{"state":"post","localTeamMarker":2,"awayTeamMarker":0,""" +
                """"localPlayers":[{"id":"7","teamName":"Club A"}],"awayPlayers":[{"id":"8","teamName":"Club B"}]}]}]}]}])"""
        )
        assertEquals(true, calendar("primera/calendario.js2"))
        // Reads phase 0, group 0, matchday 0.
        val day = NewsDAO.getInstance(context).getCalendarFases("primera/calendario.js2")[0].getGrupo(0).getJornada(0)
        assertEquals(1 to "Club A", day.numDay to day.matches[0].localPlayers[0].teamName)

        // Unlike the calendar, this feed is served as bare JSON.
        serve(
            "sportsdaily.example/datos/primera/clasificacion.js2",
            """{"sport":"futbol","grupos":[{"name":"A","clasificacion":[{"id":"8","shortName":"Club B","clasificacion":{"pts":3,"pj":1}},""" +
                """{"id":"7","shortName":"Club A","clasificacion":{"pts":0,"pj":1}}]}],"leyenda":{"1":{"tipo":"champions","posicion":"1","titulo":"Campeón"}}}"""
        )
        var ok: Boolean? = null
        NewsDAO.getInstance(context).addClasificationListener(object : NewsDAO.NewsDAOClasificationListener {
            override fun onSuccessClasificationRemoteNews() { ok = true }
            override fun onFailureClasificationRemoteNews() { ok = false }
        })
        NewsDAO.getInstance(context).getClasificationInfo("primera/clasificacion.js2")
        await { ok != null }
        val fase = NewsDAO.getInstance(context).getClasificationFase("primera/clasificacion.js2")
        val teams = fase.getGrupo(0).clasificacion.clasificacion
        // Standings are keyed by position in feed order, not by team id. Club B, listed first with
        // id 8, is under "1" with 3 points, and Club A, with id 7, is under "2" with 0.
        assertEquals(listOf("Club B" to 3, "Club A" to 0), listOf("1", "2").map { teams[it]!!.shortName to teams[it]!!.clasificacion.pts })
        // The legend's key "1" is read as the Int 1.
        assertEquals("Campeón", fase.leyenda[1]!!.titulo)
        // The phase written out as a Serializable reads back with its standings.
        val bytes = ByteArrayOutputStream().also { out -> ObjectOutputStream(out).use { it.writeObject(fase) } }.toByteArray()
        // If any type reachable from the phase were not Serializable, the write above would throw.
        val kept = ObjectInputStream(bytes.inputStream()).readObject() as Fase
        assertEquals("Club B", kept.getGrupo(0).clasificacion.clasificacion["1"]!!.shortName)
    }

    @Test
    fun aMissingEmptyOrBrokenCalendarFails() {
        assertEquals(false, calendar("none/calendario.js2"))
        // An empty, unwrapped list of phases is also reported as a failure.
        serve("sportsdaily.example/datos/empty/calendario.js2", "[]")
        assertEquals(false, calendar("empty/calendario.js2"))
        serve("sportsdaily.example/datos/bad/calendario.js2", "cb(nope)")
        assertEquals(false, calendar("bad/calendario.js2"))
        // A failed load stores nothing under its URL.
        assertNull(NewsDAO.getInstance(context).getCalendarFases("bad/calendario.js2"))
    }
}
