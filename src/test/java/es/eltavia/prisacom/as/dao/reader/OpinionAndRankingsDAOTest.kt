/*
 * Loads an opinion list and player rankings through the OpinionDAO and RankingsDAO singletons from
 * full URLs. Each test waits with await until a listener callback records ok, failed or offline,
 * then reads the parsed lists the DAOs keep.
 */
package es.eltavia.prisacom.`as`.dao.reader

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The older generation's opinion list and rankings, read from the served feeds. */
@RunWith(RobolectricTestRunner::class)
class OpinionAndRankingsDAOTest : LegacyStandInTest() {

    @Test
    fun theServedOpinionsAreListedWithTheirAuthors() {
        // Two items in feed order, each with a link, title, author and ts number.
        serve(
            "media.example/legacy/opinion.json",
            """{"items":[{"link":"http://media.example/o1","title":"El once ideal","author":"Columnista 001","ts":1700000000},""" +
                """{"link":"http://media.example/o2","title":"Sin sorpresas","author":"Columnista 002","ts":1700000100}]}"""
        )
        // Stays null if no callback fires within await's ten seconds.
        var result: String? = null
        OpinionDAO.getInstance(context).addListener(object : OpinionDAO.OpinionDAOListeners {
            override fun onSuccessOpinionsAction() { result = "ok" }
            override fun onFailureOpinionsAction() { result = "failed" }
            override fun onFailureNotConnectionNotification() { result = "offline" }
        })
        OpinionDAO.getInstance(context).loadOpinions("http://media.example/legacy/opinion.json")
        await { result != null }

        assertEquals("ok", result)
        // Titles are expected in the order of the feed's items.
        assertEquals(listOf("El once ideal", "Sin sorpresas"), OpinionDAO.getInstance(context).opinionsArray.map { it.title })
        assertEquals("Columnista 001", OpinionDAO.getInstance(context).opinionsArray[0].author)
    }

    @Test
    fun theServedPlayerRankingsAreReadInTheirOrder() {
        // Apart from the sport, each numbered key holds a ranking, and "2" comes first in the
        // text.
        serve(
            "media.example/legacy/rankings.json",
            """{"deporte":"futbol","2":{"nombre":"Asistentes","items":[{"val":"7","jugador":{"id":"9","nombre":"Delantero Uno","equipo":{"id":"1","nombre":"Club A"}}}]},""" +
                """"1":{"nombre":"Goleadores","items":[{"val":"15","jugador":{"id":"7","nom_c":"D. Dos","equipo":{"id":"2","nom_c":"B"}}}]}}"""
        )
        var result: String? = null
        RankingsDAO.getInstance(context).addListenerRankingsPlayer(object : RankingsDAO.RankingsPlayerDAOListener {
            override fun onSuccessRankingsPlayerAction() { result = "ok" }
            override fun onFailureRankingPlayerAction() { result = "failed" }
            override fun onFailureNotConnectionRankignsPlayerNotification() { result = "offline" }
        })
        RankingsDAO.getInstance(context).loadPlayerRankings("http://media.example/legacy/rankings.json")
        await { result != null }

        assertEquals("ok", result)
        val rankings = RankingsDAO.getInstance(context).rankingPlayersArray
        // Goleadores, under "1", comes first although it is served second, so the expected order
        // follows the keys 1 and 2, not their order in the text.
        assertEquals(listOf("Goleadores", "Asistentes"), rankings.map { it.name })
        // This entry has only nom_c names for both the player and the team, and those are the
        // names that are read.
        assertEquals("D. Dos" to "B", rankings[0].players[0].let { it.playerName to it.teamName })
    }
}
