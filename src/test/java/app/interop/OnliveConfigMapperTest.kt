/*
 * Checks how OnliveConfigMapper.toOnliveConfig rewrites a retransmission URL into the scoreboard
 * URL in the same folder, for both the simple and the team-carrying retransmission types.
 */
package app.interop

import org.junit.Assert.assertEquals
import org.junit.Test
import sport.retransmission.SportRetransmission

/** A match's retransmission link becomes the link of its scoreboard, which the live screen reads. */
class OnliveConfigMapperTest {

    /**
     * Wraps a URL in a SimpleRetransmission with fixed sport and competition fields, and keeps
     * only the mapped url.
     */
    private fun simple(url: String) =
        OnliveConfigMapper.toOnliveConfig(SportRetransmission.SimpleRetransmission("futbol", url, "Liga", "liga")).url

    @Test
    fun aRetransmissionLinkBecomesItsScoreboardLink() {
        // A numbered or unnumbered retransmission file, or one already named marcador, maps to
        // marcador.js2 in the same path. A file of any other kind maps to an empty string.
        assertEquals("https://sportsnews.example/directo/m1/marcador.js2", simple("https://sportsnews.example/directo/m1/retransmision_1.js2"))
        assertEquals("https://sportsnews.example/directo/m1/marcador.js2", simple("https://sportsnews.example/directo/m1/retransmision.js2"))
        assertEquals("https://sportsnews.example/directo/m1/marcador.js2", simple("https://sportsnews.example/directo/m1/marcador.js2"))
        assertEquals("", simple("https://sportsnews.example/directo/m1/cronica.html"))

        // The teams variant rewrites its URL the same way and also carries the home and away names
        // through unchanged.
        val teams = OnliveConfigMapper.toOnliveConfig(SportRetransmission.TeamsRetransmission(
            "futbol", "https://sportsnews.example/directo/m2/retransmision.js2", "Liga", "liga", "l.png", "v.png", "Local", "Visitante"))
        assertEquals("https://sportsnews.example/directo/m2/marcador.js2", teams.url)
        assertEquals("Local" to "Visitante", teams.homeTeamName to teams.awayTeamName)
    }
}
