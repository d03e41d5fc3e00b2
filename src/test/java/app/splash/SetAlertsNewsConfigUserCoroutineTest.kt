package app.splash

import app.config2.AppConfig
import app.navigation6.MiZonaNavigatorImpl
import app.setup.BaseApplication
import app.tracking.TrackingSession
import com.urbanairship.UAirship
import es.braratra.myzone.ServedMyZoneTest
import es.braratra.myzone.ui.splash.MyZoneSplashViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The news tags a signed-in user's interests put on the push channel, by the importance of each one's service. */
@RunWith(RobolectricTestRunner::class)
class SetAlertsNewsConfigUserCoroutineTest : ServedMyZoneTest() {

    private fun service(key: String, importance: String) = """{"key":"$key","name":"$key","value":"$key","topics":["APP"],
        "alerts":[{"name":"sports","idCompetition":1,"competitionType":"team","matchesAndTeams":["1"]},{"name":"news","importance":"$importance"}]}"""

    @Test
    fun eachImportanceSetsItsNewsTags() {
        serveInterests(interest("team-3", "Real Club", "RC", 0), interest("team-5", "Other CF", "OCF", 1), interest("team-7", "Far United", "FU", 2),
            services = listOf(service("team-3", "High"), service("team-5", "Low"), service("team-7", "None")).joinToString(","))
        serve("static.example/apps/datos/buscador/buscador.js",
            """{"items":[${team("team-3", "Real Club", "RC")},${team("team-5", "Other CF", "OCF")},${team("team-7", "Far United", "FU")}]}""")
        // High: its N01 tag instead of its N10 one; Low: all its news tags; none: none of them.
        assertEquals(setOf("N01-team-3", "N01-team-5", "N10-team-5"), newsTagsFrom(setOf("N10-team-3", "N01-team-7", "N10-team-7")))
    }

    @Test
    fun aServiceWithoutItsNewsAlertNotifiesNothing() {
        serveInterests(interest("team-3", "Real Club", "RC", 0), services = """{"key":"team-3","name":"team-3","value":"team-3","topics":["APP"],
            "alerts":[{"name":"sports","idCompetition":1,"competitionType":"team","matchesAndTeams":["1"]}]}""")
        serve("static.example/apps/datos/buscador/buscador.js", """{"items":[${team("team-3", "Real Club", "RC")}]}""")
        // The preferences load, and the interest's news tags go as for "None".
        assertEquals(emptySet<String>(), newsTagsFrom(setOf("N10-team-3")))
    }

    /** The channel's tags once each of the served interests has set its news tags on a channel holding [tags]. */
    private fun newsTagsFrom(tags: Set<String>): Set<String> {
        val app = BaseApplication.instance
        val channel = UAirship.shared().channel
        channel.setTags(tags)
        val viewModel = MyZoneSplashViewModel(MiZonaNavigatorImpl(app), app.sessionStore, app.myZoneRepository, Dispatchers.IO,
            TrackingSession(app.sessionStore, AppConfig()))

        runBlocking {
            app.myZoneRepository.getInterests()
            app.myZoneRepository.getInterestListSingle().forEach { SetAlertsNewsConfigUserCoroutine(viewModel, it).invoke() }
        }
        return channel.tags
    }
}
