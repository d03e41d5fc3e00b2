/*
 * Reads a scoreboard and a line-up feed through the RemoteResultsDetailDAO singleton, with
 * listeners whose callbacks set local variables that await polls. The scoreboard's referencias map
 * gives the line-up's URL. The line-up is then loaded through the same DAO instance and read back
 * from its cache.
 */
package es.eltavia.prisacom.`as`.dao.reader

import es.eltavia.prisacom.`as`.dao.model.match.GameSystem
import es.eltavia.prisacom.`as`.dao.model.match.Match
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The older generation's match detail: the scoreboard and a tab's data, read from the served feeds. */
@RunWith(RobolectricTestRunner::class)
class MatchDetailDAOTest : LegacyStandInTest() {

    /**
     * Returns the Match on success, or "failed" or "offline" depending on the callback. It returns
     * null if no callback fired within await's ten seconds.
     */
    private fun load(url: String): Any? {
        // Each call gets a fresh instance, so a listener added by an earlier load in the same test
        // is not kept on it.
        RemoteResultsDetailDAO::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        var result: Any? = null
        RemoteResultsDetailDAO.getInstance(context).addListener(object : RemoteResultsDetailDAO.RemoteResultsDetailDAOListener {
            override fun onSuccessResultsDetailconfig(match: Match) { result = match }
            override fun onFailureResultsDetailconfig() { result = "failed" }
            override fun onFailureNotConnectionResultsDetailconfig() { result = "offline" }
        })
        RemoteResultsDetailDAO.getInstance(context).getDetail(url)
        await { result != null }
        return result
    }

    @Test
    fun theServedScoreboardAndLineUpsAreRead() {
        // The scoreboard comes wrapped as cb(...), while the line-up below is bare JSON, and the
        // test expects both to be read.
        serve(
            "scores.example/futbol/marcador.js2",
            """cb({"sport":"Fútbol","competition":"Liga","stateCode":2,"localTeamMarker":2,"awayTeamMarker":1,""" +
                """"localPlayers":[{"id":"1","teamName":"Club A"}],"awayPlayers":[{"id":"2","teamName":"Club B"}],""" +
                """"goles":[{"min":12,"player":"Delantero Uno","teamSide":"local"}],"referencias":{"Plantilla":"https://scores.example/futbol/plantilla.js2"}})"""
        )
        serve(
            "scores.example/futbol/plantilla.js2",
            """{"localTeamName":"Club A","awayTeamName":"Club B","localTitulares":[{"id":9,"name":"Delantero Uno","dorsal":9,""" +
                """"eventos":[{"tipo":"gol","time":12},{"tipo":"amarilla","time":30}]}],"awaySuplentes":[{"id":4,"name":"Suplente Dos","dorsal":14}]}"""
        )
        // If a failure string came back here, the cast would throw instead of an assertion
        // failing.
        val match = load("https://scores.example/futbol/marcador.js2") as Match
        assertEquals("Club A" to "Club B", match.localPlayers[0].teamName to match.awayPlayers[0].teamName)
        assertEquals(2 to 1, match.localTeamMarker to match.awayTeamMarker)
        assertEquals("Delantero Uno", match.goles[0].player)

        var gameSystem: GameSystem? = null
        val dao = RemoteResultsDetailDAO.getInstance(context)
        dao.addGameSystemListener(object : RemoteResultsDetailDAO.RemoteResultsDetailDAOGameSystemListener {
            override fun onSuccessGameSystem(gs: GameSystem) { gameSystem = gs }
            override fun onFailureGameSystem() {}
            override fun onFailureGameSystemNotConnection() {}
        })
        // The Plantilla reference is the full URL of the served line-up file.
        val url = match.referencias["Plantilla"]
        dao.getPlantilla(url)
        await { gameSystem != null }
        // The cached value is looked up by the same URL the load used.
        val cached = dao.getDetailCached(url) as GameSystem
        assertEquals("Delantero Uno", cached.localTitulares[0].name)
        // Player 9 has a gol at 12, an amarilla at 30 and no red card event, so the first two
        // checks hold and the third is false.
        assertTrue(cached.isScorer(9) && cached.isYellowCard(9) && !cached.isRedCard(9))
        assertEquals("Suplente Dos", cached.awaySuplentes[0].name)
    }

    @Test
    fun aMissingOrBrokenScoreboardIsAFailure() {
        // Nothing is served at this URL, and the answer is "failed", not "offline".
        assertEquals("failed", load("https://scores.example/none/marcador.js2"))
        // The cb wrapper is present but its contents are not JSON, which also ends in failure.
        serve("scores.example/bad/marcador.js2", "cb(not json)")
        assertEquals("failed", load("https://scores.example/bad/marcador.js2"))
    }
}
