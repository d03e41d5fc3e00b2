package app.setup

import app.sports.model.RelatedNewsType
import app.util2.Result
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.StandInServer

/** The application's sports stores read their services (the stand-in server) through the app's own clients. */
@RunWith(RobolectricTestRunner::class)
class SportsStoresTest {

    private val data: File = Files.createTempDirectory("standin").toFile()
    private lateinit var server: StandInServer
    /**
     * Read from the application on each access, so it needs the test application to be a
     * BaseApplication.
     */
    private val stores get() = (RuntimeEnvironment.getApplication() as BaseApplication).sportsStores

    @Before
    fun start() {
        server = StandInServer.start(data)
    }

    @After
    fun stop() {
        server.stop()
    }

    private fun serve(path: String, json: String) =
        File(data, path).apply { parentFile!!.mkdirs() }.writeText(json)

    @Test
    fun tagSearchReadsTheEditorialSearch() {
        // GarsaTecViewModel's search: project "app", business unit "as", the domain (default), the tags joined by commas.
        serve("content-api.example/app/search/assets/as/site/news.example/tags/?tags=liga,copa",
            """{"news":[{"id":"n1","mediaType":"video","uri":"https://sportsnews.example/opinion/n1.html",
            "headlines":{"title":"El derbi","subTitle":"Crónica","titles":{"text":"Derbi"}}}]}""")

        val found = runBlocking { stores.getEventStore().submitForm("app", "as", listOf("liga", "copa")) }

        assertEquals("n1", ((found as Result.Success).value.single().id))
        // An unserved search is a failure, not a crash.
        assertTrue(runBlocking { stores.getEventStore().submitForm("app", "as", listOf("otra")) } is Result.Failure)
    }

    @Test
    fun footballScoreboardJoinsTheMatchTeamsAndChampionship() {
        // The match gives the state, minute, period, date in seconds, TV list and goals. Only the
        // visitor has a shootout. The referees link is a relative path that is served below under
        // the same host.
        serve("api.scores.example/v2/football/matches/m1", """{"data":{"state":"LIVE","moment":{"minute":67,"period":"2"},
            "date":1700000000,"tvs":[{"name":"TV1"}],"local":{"id":"t1","goals":{"total":2}},
            "visitor":{"id":"t2","goals":{"total":1},"shootout":{"goals":4}}},"links":{"referees":"v2/football/referees/m1"}}""")
        serve("api.scores.example/v2/football/teams/t1", """{"data":{"name":"Local FC","shield":{"url":"https://img.example/t1.png"}}}""")
        serve("api.scores.example/v2/football/teams/t2", """{"data":{"name":"Visitante","images":{"shield":{"url":"https://img.example/t2.png"}}}}""")
        serve("api.scores.example/v2/football/referees/m1", """{"data":[{"name":"Árbitro","role":"MAIN"}]}""")
        serve("api.scores.example/v2/football/championships/c1", """{"name":"Liga"}""")

        val board = (runBlocking { stores.getPlayerStore().fetchStore("m1", "c1") } as Result.Success).value

        assertEquals(listOf("LIVE", "2", "Liga"), listOf(board.state, board.period, board.championship))
        assertEquals(67, board.matchTime)
        assertEquals(listOf("t1", "Local FC", "https://img.example/t1.png"), listOf(board.localTeam.id, board.localTeam.name, board.localTeam.emblem))
        // The team's image shield stands in for an empty shield; no shootout is -1 penalties.
        assertEquals("https://img.example/t2.png" to 4, board.visitorTeam.emblem to board.visitorTeam.penalties)
        assertEquals(2 to -1, board.localTeam.result to board.localTeam.penalties)
        assertEquals(listOf("TV1"), board.tvs)
        assertEquals("Árbitro", board.referees.single().name)
        // No classification link is served for this match, so the field stays null.
        assertEquals(null, board.classifications)
        // Worked number: a date of 1700000000 seconds becomes 1700000000000 ms.
        assertEquals(1700000000000L, board.date.timeInMillis)
        // A match the service does not have is a failure.
        assertTrue(runBlocking { stores.getPlayerStore().fetchStore("m2", "c1") } is Result.Failure)
    }

    @Test
    fun basketAndTennisScoreboardsAndNewsLinks() {
        // Basketball scores are read from score.total, and team names come from names.fullName and
        // names.shortName.
        serve("api.scores.example/v2/basketball/matches/b1", """{"data":{"state":"FINISHED","local":{"id":"k1","score":{"total":88}},
            "visitor":{"id":"k2","score":{"total":80}}}}""")
        serve("api.scores.example/v2/basketball/teams/k1", """{"data":{"names":{"fullName":"Local Basket","shortName":"LOC"}}}""")
        serve("api.scores.example/v2/basketball/teams/k2", """{"data":{"names":{"fullName":"Visitante Basket","shortName":"VIS"}}}""")
        val basket = (runBlocking { stores.getPlayerStore().fetchLocations("b1") } as Result.Success).value
        assertEquals(listOf("Local Basket", "LOC", "VIS"), listOf(basket.localTeam.name, basket.localTeam.shortName, basket.visitorTeam.shortName))
        assertEquals(88 to 80, basket.localTeam.result to basket.visitorTeam.result)

        serve("api.scores.example/v2/tennis/matches/x1", """{"data":{"state":"LIVE","rules":{"maxSets":5},
            "local":{"winner":true,"periods":[{"period":"1","won":true,"score":{"games":6}}]}},
            "players":[{"id":"p1","name":{"displayName":"Jugador"},"side":"LOCAL"},{"id":"p2","name":{"displayName":"Rival"},"side":"VISITOR"}]}""")
        // Players come from the top-level list and are split by side. maxSets comes from rules.
        val tennis = (runBlocking { stores.getPlayerStore().fetchSettings("x1") } as Result.Success).value
        assertEquals(5, tennis.maxSets)
        assertEquals("Jugador", tennis.localPlayers.single().name)
        assertEquals(6, tennis.localPlayers.single().periods.single().score.games)
        assertEquals("Rival", tennis.visitorPlayers.single().name)

        // State LIVE maps to LIVE and PREVIOUS maps to PRE. Any other state maps to NONE.
        serve("api.scores.example/v2/services/liveurl/m1", """{"data":[{"path":"https://sportsnews.example/m1","liveEndpoint":"/directo","state":"LIVE"},
            {"path":"https://sportsnews.example/m1/previa","state":"PREVIOUS"},{"path":"x","state":"OTHER"}]}""")
        val news = (runBlocking { stores.getPlayerStore().fetchTabs("m1", "es") } as Result.Success).value
        assertEquals(listOf(RelatedNewsType.LIVE, RelatedNewsType.PRE, RelatedNewsType.NONE), news.map { it.type })
        assertEquals("https://sportsnews.example/m1/directo", news[0].link)
    }

    @Test
    fun coverStoreReadsTheVideoCarousel() {
        serve("content-api.example/carousel/videos", """{"items":[{"title":"Goles","header":{"id":"f1"},"contents":[{"elements":[
            {"elementType":"elementVideo","video":{"title":"Gol","url":"https://video.example/g.mp4","id":"v7"}}]}]}]}""")

        // fetchCategory returns a flow, and first() takes its first emission.
        val items = runBlocking { stores.getCalendarStore().fetchCategory("carousel/videos").first() }.listVideos

        assertEquals("https://video.example/g.mp4" to "v7", items.single().uri to items.single().videoId)
    }
}
