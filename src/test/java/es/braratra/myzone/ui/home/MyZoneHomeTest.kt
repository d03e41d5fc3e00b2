/*
 * Tests MyZoneHomeFragment hosted in a bare AppCompatActivity with every backend served. The
 * shared config points the results API at a served host. The preferences service returns one team
 * and one competition for the selected edition, and the results host returns one last and one next
 * match for team 3. The repository loads the interests before the fragment is added. The test then
 * checks the news tab's labels, switches to the results tab, and checks the match texts, the
 * nested destination and the section recorded in the session.
 */
package es.braratra.myzone.ui.home

import androidx.appcompat.app.AppCompatActivity
import app.setup.BaseApplication
import config.FeatureFlags
import es.braratra.myzone.ServedMyZoneTest
import es.braratra.myzone.ui.home.myresults.ui.MyZoneMyResultsFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The my-zone home: its news tab lists the user's served interests, its results tab their served matches. */
@RunWith(RobolectricTestRunner::class)
class MyZoneHomeTest : ServedMyZoneTest() {

    private val results = "results-backend.example/v2/services/results"

    /**
     * Builds one match's JSON with the given state code and team names. Every call shares the 2-1
     * score, the timestamp, the team ids 3 and 8 and the broadcaster "TV1".
     */
    private fun match(state: String, local: String, visitor: String) = """{"estado":"$state","timestamp":1700000000,"competicion":{"nombre":"Liga"},
        "equipo_local":{"id":"3","nombre":"$local","escudo":"/3.png"},"equipo_visitante":{"id":"8","nombre":"$visitor","escudo":"/8.png"},
        "resultado":{"local":"2","visitante":"1"},"resultado_penaltis":{"local":"","visitante":""},"televisiones":[{"nombre":"TV1"}]}"""

    @Test
    fun theTabsShowTheServedInterestsAndTheirMatches() {
        // Replaces the shared config with the editions list and a general block that includes the
        // results API prefix and a polling interval.
        FeatureFlags.config.setValues(mapOf(
            "editions" to editions,
            "general" to """{"common":{"updateLiveScores":30,"checkVideoUrl":"https://videos.example/check/%ACCOUNT%/%ID%",
                "urlPrefix":{"resultsApi":"https://$results"}}}"""))
        val app = BaseApplication.instance
        // Stores "es" as the selected edition in the session before anything reads it.
        app.sessionStore.put("es", "selected_edition_id")
        // Team 3 has order 0 and the competition has order 1.
        serve("api.preferences.newsdesk.example/preferences/v1/users/businessunits/diarioas", """{"uid":"u-1","businessUnit":"diarioas",
            "editions":[{"id":"es-ES","name":"Spain","domain":"https://news.example",
            "interests":[{"key":"team-3","name":"Real Club","alias":"RC","normalizedName":"real-club","active":true,"type":"team","category":"futbol","data":{"id":3},"order":0},
                {"key":"competition-1","name":"Liga","alias":"L","normalizedName":"liga","active":true,"type":"competition","category":"futbol","data":{"id":1},"order":1}],
            "services":[{"name":"notifications","active":true,"data":[]}]}]}""")
        serve("static.example/apps/datos/buscador/buscador.js", """{"items":[{"key":"team-3","name":"Real Club","alias":"RC","normalizedName":"real-club",
            "rss":"/rss/team-3","type":"team","id":"3","sportId":"1","image":"https://img.example/3.png","alerts":[]}]}""")
        // Team 3's last results hold one match with Real Club at home against Rival FC; the
        // results tab's texts come from these two files.
        serve("${results}team/3/last_results/current", "[${match("7", "Real Club", "Rival FC")}]")
        // One upcoming game, with Real Club away at Other CF.
        serve("${results}team/3/next_games/current", "[${match("0", "Other CF", "Real Club")}]")
        // Interests are loaded into the repository before the fragment exists.
        runBlocking { app.myZoneRepository.getInterests() }

        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val home = MyZoneHomeFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        val root = home.requireView()
        // The news tab opens first: a team by its alias, a competition by its name.
        idleUntil(root) { texts(root).contains("Liga") }
        // The failure message is the full list of texts on screen.
        assertTrue(texts(root).toString(), texts(root).containsAll(listOf("RC", "Liga")))

        // Clicking the results tab navigates inside the home's own nav controller.
        home.binding.myZoneTab.performClick()
        idleUntil(root) { texts(root).contains("Rival FC") }
        assertEquals(R_ID_RESULTS, home.navController.currentDestination!!.id)
        // The results screen sits two levels down: the home's only child fragment has
        // MyZoneMyResultsFragment as its only child. single() fails if either level holds more
        // than one fragment.
        assertTrue(home.childFragmentManager.fragments.single().childFragmentManager.fragments.single() is MyZoneMyResultsFragment)
        // "2" and "1" come from the served score, "Other CF" and "TV1" from the next-game fixture.
        assertTrue(texts(root).toString(), texts(root).containsAll(listOf("RC", "Rival FC", "2", "1", "Finalizado", "Other CF", "TV1")))
        // Opening the results tab records "Resultados" under PRE_SECTION in the session store.
        assertEquals("Resultados", app.sessionStore.getString("PRE_SECTION"))
    }

    /**
     * Fully qualified because this file imports no R, and the name is only a property of the test
     * class.
     */
    private val R_ID_RESULTS = es.eltavia.prisacom.`as`.R.id.my_zone_my_results
}
