/*
 * Checks the legacy results reader against one served day of results. The day holds finished and
 * in-play event lists, built from a shared event template. The test drives RemoteResultsDAO
 * through its listener and waits for either callback. It then checks that events of sports other
 * than football and basketball are dropped, and how each kept match's fields come out.
 */
package es.eltavia.prisacom.`as`.dao.reader

import es.eltavia.prisacom.`as`.dao.model.home.BlockResults
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The older generation's results: the served day of results, football and basketball only. */
@RunWith(RobolectricTestRunner::class)
class RemoteResultsDAOTest : LegacyStandInTest() {

    /**
     * Builds one match event in the feed's shape from a sport id, a state text and two teams, with
     * each team's total under part "1" of its result and one TV entry, so tests vary only what
     * they check.
     */
    private fun event(sport: Int, state: String, local: String, localGoals: String, away: String, awayGoals: String) =
        """{"identificacionDatosDeportivos":{"deporte":{"id":$sport,"nombre":"D$sport"},"competicion":{"nombre":"Primera","normalizado":"primera"}},""" +
            """"tipo":"partido","fecha":1700000000,"estado":"$state","entidadRelacionada":[""" +
            """{"id":"1","nombreCorto":"$local","resultado":{"partes":{"1":{"literal":"Total","val":"$localGoals"}}}},""" +
            """{"id":"2","nombreCorto":"$away","resultado":{"partes":{"1":{"literal":"Total","val":"$awayGoals"}}}}],""" +
            """"television":[{"id":"tv1"}]}"""

    @Test
    fun theServedDayListsItsMatchesAndSkipsOtherSports() {
        // Two finished events (sport 1 and sport 5) and one in-play event (sport 3); the sport 5
        // one is expected to be skipped, leaving 2 items.
        serve(
            "media.example/legacy/resultados.json",
            """{"fecha":1700000000,"dia_anterior":"http://media.example/legacy/ayer.json","terminado":{"eventos":[""" +
                event(1, "FINALIZADO", "Club A", "2", "Club B", "1") + "," + event(5, "finalizado", "X", "0", "Y", "0") +
                """]},"enjuego":{"eventos":[${event(3, "en juego", "Basket A", "80", "Basket B", "78")}]}}"""
        )
        var block: BlockResults? = null
        var failed: String? = null
        // Both failure callbacks store the URL, so a non-null failed value after the wait means
        // the load did not succeed in either way.
        RemoteResultsDAO.getInstance(context).addResultsListener(object : RemoteResultsDAO.RemoteResultsNewsDAOListener {
            override fun onSuccessRemoteResults(blockResult: BlockResults, url: String) { block = blockResult }
            override fun onFailureRemoteResults(url: String) { failed = url }
            override fun onFailureNotConnectionRemoteResults(url: String) { failed = url }
        })
        RemoteResultsDAO.getInstance(context).loadResultRemoteData("http://media.example/legacy/resultados.json")
        await { block != null || failed != null }

        assertNull(failed)
        val results = block!!
        // Sport 1 and sport 3 remain, in feed order: the finished list comes first, then the
        // in-play list.
        assertEquals(2, results.numItems)
        val ended = results.getItem(0)
        // The state arrives as "FINALIZADO" and is expected as "Finalizado", so the reader changes
        // its case.
        assertEquals(listOf("Club A", "2", "Club B", "1", "Finalizado"),
            listOf(ended.localTeamName, ended.localTeamMarker, ended.awayTeamName, ended.awayTeamMarker, ended.state))
        assertEquals(listOf("tv1"), ended.tvs)
        assertEquals("Basket A", results.getItem(1).localTeamName)
        // The previous-day link is taken from the feed's dia_anterior field.
        assertEquals("http://media.example/legacy/ayer.json", results.urlPrevDay)
    }
}
