/*
 * Drives DashboardMainFragment, a team's page, against files written under a temp directory the
 * server is started on. Most tests write the team's index JSON under the results-backend path and
 * open the fragment with GoToDashboardDirections' arguments in a bare FragmentActivity. open()
 * then polls until the view model leaves Loading, and tab() taps a tab and waits for its list to
 * fill. texts() flattens a view tree into strings so assertions can use containsAll. One test
 * instead reaches the team page from the calendar and goes on to the player page. Before each
 * test, setup loads the shared general config.
 */
package es.braratra.intermediate_team_pages.ui.dashboard

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import calendar.match.CalendarMatchAdapter
import es.braratra.commonresources.views.ScoreBoardView
import es.braratra.newcalendar.ui.openCalendar
import es.braratra.player.ui.PlayerFragment
import config.FeatureFlags
import es.braratra.sdosproject.NavDirectionsFactory.GoToDashboardDirections
import es.eltavia.prisacom.`as`.R
import java.io.File
import java.nio.file.Files
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/**
 * A team's page opened with go_to_dashboard's arguments: the served team dashboard gives its name
 * and country and its squad under the position headings; an unserved team shows the error.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardMainFragmentTest {

    private val data: File = Files.createTempDirectory("standin").toFile()
    private lateinit var server: StandInServer

    @Before
    fun start() {
        server = StandInServer.start(data)
        // resultsApi's prefix decides the host and path that each test must write its team files
        // under, so every team index sits below results-backend.example/v2/services/results.
        FeatureFlags.config.setValues(mapOf("general" to
            """{"common":{"updateLiveScores":30,"checkVideoUrl":"https://videos.example/check/%ACCOUNT%/%ID%",
                "urlPrefix":{"resultsApi":"https://results-backend.example/v2/services/results"}}}"""))
    }

    @After
    fun stop() {
        server.stop()
    }

    private fun open(teamId: String): DashboardMainFragment {
        // The fragment takes the nav action's own arguments, so it reads the team id just as
        // navigation would pass it.
        val fragment = DashboardMainFragment().apply { arguments = GoToDashboardDirections(teamId).getArguments() }
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Polls up to 200 times, 20 ms apart (about 4 s), idling the main looper so posted results
        // arrive. It returns as soon as the state is not Loading. After the last try it returns
        // the fragment in whatever state it has reached.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (fragment.viewModel.state.value !is DashboardState.Loading) return fragment
            Thread.sleep(20)
        }
        return fragment
    }

    @Test
    fun aServedTeamShowsItsNameAndSquad() {
        // The resultsApi prefix is joined to the team's path as the data source writes it (the tests share one config).
        File(data, "results-backend.example/v2/services/resultsteam/t1/index").apply { parentFile.mkdirs() }.writeText(
            """{"fileData":{"id":"t1","image":"/crest.png"},"generalData":{"id":"Home FC","name":"Spain","injured":"#112233"},
               "players":{"p1":{"name":"Ann Keeper","yellowCards":"portero","redCards":"1"},
                          "p2":{"name":"Bo Striker","yellowCards":"delantero","redCards":"9"}}}""")
        // After open returns, the loop idles about 2 s more (100 passes × 20 ms) so the squad list
        // is bound once the state has changed.
        val view = open("t1").requireView()
        repeat(100) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

        assertEquals("Home FC", view.findViewById<TextView>(R.id.dashboard__name).text.toString())
        assertEquals("Spain", view.findViewById<TextView>(R.id.dashboard__country).text.toString())
        val squad = view.findViewById<RecyclerView>(R.id.team_player__list)
        // Without a measure and layout pass, the RecyclerView creates no child rows to read.
        squad.measure(0, 0); squad.layout(0, 0, 1000, 2000)
        // Heading rows are plain TextViews, and player rows are searched for their name label. The
        // result keeps headings and names in list order.
        val rows = (0 until squad.childCount).map { squad.getChildAt(it) }
            .map { row -> ((row as? TextView) ?: row.findViewById(R.id.plantilla__label__name)).text.toString() }
        // The players come out grouped under headings that follow their yellowCards values:
        // "portero" goes under Goalkeepers and "delantero" under Forwards.
        assertEquals(listOf("Goalkeepers", "Ann Keeper", "Forwards", "Bo Striker"), rows)
    }

    @Test
    fun aPlayerTappedInTheSquadOpensHisPage() {
        // Writes json at path under data and creates any missing parent directories first.
        fun serve(path: String, json: String) = File(data, path).apply { parentFile.mkdirs() }.writeText(json)
        serve("api.scores.example/v2/football/teams/t1", """{"data":{"publicId":"home-1","name":{"known":"Home FC","abbr":"HOM"}}}""")
        serve("api.scores.example/v2/football/teams/t2", """{"data":{"publicId":"away-2","name":{"known":"Away FC","abbr":"AWA"}}}""")
        // The team page is written under home-1, the publicId that teams/t1 gives. A page opened
        // from the calendar must therefore look the team up by that id, not by t1.
        serve("results-backend.example/v2/services/resultsteam/home-1/index", """{"fileData":{"id":"t1","image":"/crest.png"},
            "generalData":{"id":"Home FC","name":"Spain"},"players":{"p1":{"name":"Ann Keeper","yellowCards":"portero","redCards":"1"}}}""")
        serve("api.scores.example/v2/football/players/p1", """{"data":{"id":"p1","publicId":"pub1","name":{"internal":"Ann",
            "known":"Ann Keeper"},"jerseyNum":1,"rol":"portero","birthDate":"2000-01-02","_links":{"club":{"href":"/v2/football/teams/t1"}}}}""")
        // From the launcher to the calendar, where the match's home side opens the team's page.
        val main = openCalendar(data, """{"data":[{"id":"m1","state":"finished","championship":"futbol",
            "local":{"team":{"id":"t1","name":"Home FC"}},"visitor":{"team":{"id":"t2","name":"Away FC"}}}]}""")
        // Waits until the calendar's single match row carries matchUrl "away-2", the visitor's
        // publicId, before tapping it. The loop is bounded at 200 tries.
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            val rows = main.findViewById<View>(R.id.sbv_scoreboard)?.parent as? RecyclerView
            if ((rows?.adapter as? CalendarMatchAdapter)?.matches?.singleOrNull()?.matchUrl == "away-2") break
            Thread.sleep(20)
        }
        // Tapping the scoreboard's match container is what opens the team's page in this flow.
        main.findViewById<ScoreBoardView>(R.id.sbv_scoreboard).binding!!.matchContainer.performClick()
        // The team's page opens on its squad.
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if ((main.findViewById<RecyclerView>(R.id.team_player__list)?.adapter?.itemCount ?: 0) > 0) break
            Thread.sleep(20)
        }
        // The squad is laid out by hand so its rows exist as children.
        val squad = main.findViewById<RecyclerView>(R.id.team_player__list).apply { measure(0, 0); layout(0, 0, 1000, 2000) }

        // Child 0 is the Goalkeepers heading, so child 1 is Ann Keeper's row.
        squad.getChildAt(1).findViewById<View>(R.id.row_team_player).performClick()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The player id reaches the new back stack entry under EXTRA_PLAYER_ID.
        assertEquals("p1", host.navController.currentBackStackEntry!!.arguments!!.getString("EXTRA_PLAYER_ID"))
        var player: PlayerFragment? = null
        // Looks for the PlayerFragment inside the current nav destination's buttons container. It
        // waits until the player's localTeamName is Home FC, the known name of teams/t1, which the
        // player JSON links as its club.
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            player = host.childFragmentManager.primaryNavigationFragment?.childFragmentManager
                ?.findFragmentById(R.id.dashboard__container__buttons) as? PlayerFragment
            if (player?.viewModel?.player?.value?.localTeamName == "Home FC") break
            Thread.sleep(20)
        }
        val page = texts(player!!.requireView())
        // containsAll ignores order and extra texts, and the message lists every text found if the
        // check fails.
        assertTrue(page.toString(), page.containsAll(listOf("Ann", "Ann Keeper", "1", "Home FC")))
    }

    @Test
    fun theDataSheetTabShowsTheServedTeamsData() {
        // The expected texts below come from generalData's redCards and yellowCards values, its
        // foundationYear and its stadium fields, and from the sport map's League list.
        File(data, "results-backend.example/v2/services/resultsteam/t5/index").apply { parentFile.mkdirs() }.writeText(
            """{"fileData":{"id":"t5","image":"/crest.png"},"generalData":{"id":"Home FC","name":"Spain","redCards":"Coach Carl",
               "yellowCards":"Pres Paula","foundationYear":"1902","slug":"https://home.example",
               "stadium":{"image":"/stadium.png","name":"Big Arena","location":"Main Street 1","indoor":"40.4,-3.7","capacity":"80000"}},
               "sport":{"League":["1990","2001"]}}""")
        val view = open("t5").requireView()
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        val sheet = tab(view, R.id.dashboard__tab_datasheet, R.id.data_sheet_recycler)
        sheet.measure(0, 0); sheet.layout(0, 0, 1000, 4000)
        // Flattens every laid-out row into its texts, keeping row order.
        val shown = (0 until sheet.childCount).flatMap { texts(sheet.getChildAt(it)) }
        // The team with its coach, president and foundation, its stadium, and its honours (count and seasons).
        assertTrue(shown.toString(), shown.containsAll(listOf("Home FC", "Spain", "Coach Carl", "Pres Paula", "1902",
            "Big Arena", "80000", "Main Street 1", "League", "2", "1990    2001")))
    }

    @Test
    fun theResultsTabShowsTheServedResultsOfTheChosenCompetition() {
        File(data, "results-backend.example/v2/services/resultsteam/t6/index").apply { parentFile.mkdirs() }.writeText(
            """{"fileData":{"id":"t6","image":"/crest.png"},"generalData":{"id":"Home FC","name":"Spain"}}""")
        // Only the competition, the visitor and the home score vary between matches. The visitor's
        // score is always "0", so a result reads "score - 0", for example "2 - 0".
        fun match(competition: String, visitor: String, score: String) = """{"id":"m-$visitor","timestamp":1700000000,"estado":"7",
            "competicion":{"nom":"$competition"},"equipo_local":{"nombre":"Home FC","nombre_corto":"HOM","escudo":"/h.png"},
            "equipo_visitante":{"nombre":"$visitor","nombre_corto":"VIS","escudo":"/v.png"},
            "resultado":{"equipo_local":"$score","equipo_visitante":"0"},"resultado_penaltis":{},"televisiones":[]}"""
        // Writes the team's last_results/current file, which the results tab is expected to list
        // as these two matches.
        File(data, "results-backend.example/v2/services/resultsteam/t6/last_results/current").apply { parentFile.mkdirs() }
            .writeText("[${match("League", "Rival FC", "2")},${match("Cup", "Cup Town", "3")}]")
        val fragment = open("t6")
        val view = fragment.requireView()
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        val list = tab(view, R.id.dashboard__tab_results, R.id.team_results__list)
        // Lays the list out again before every read, because the filter changes the adapter's
        // rows.
        fun shown(): List<String> {
            list.measure(0, 0); list.layout(0, 0, 1000, 4000)
            return (0 until list.childCount).flatMap { texts(list.getChildAt(it)) }
        }
        assertTrue(shown().toString(), shown().containsAll(listOf("Rival FC", "2 - 0", "Cup Town", "3 - 0")))

        // Choosing the cup (the list's third entry, after "All competitions" and the league) leaves its match alone.
        val filter = view.findViewById<android.widget.Spinner>(R.id.team_results__filter)
        // Calls the spinner's listener directly with position 2 and id 2L, so the test checks only
        // how the listener reacts.
        filter.onItemSelectedListener!!.onItemSelected(filter, View(filter.context), 2, 2L)
        shadowOf(Looper.getMainLooper()).idle()
        // Each shown() call lays the list out and reads it again after the filter has run.
        assertTrue(shown().toString(), "Cup Town" in shown() && "Rival FC" !in shown())
    }

    @Test
    fun theNewsTabShowsTheNewsOfTheTeamsTag() {
        // fileData's shortName holds the tag page address, and the news tab is expected to load
        // from news.example/tag/home_fc/index.
        File(data, "results-backend.example/v2/services/resultsteam/t7/index").apply { parentFile.mkdirs() }.writeText(
            """{"fileData":{"id":"t7","image":"/crest.png","shortName":"https://news.example/tag/home_fc/"},
               "generalData":{"id":"Home FC","name":"Spain"}}""")
        File(data, "news.example/tag/home_fc/index").apply { parentFile.mkdirs() }.writeText(
            """{"items":[{"title":"Home FC gana la liga","url":"https://news.example/futbol/liga.html","section":"futbol"}]}""")
        val view = open("t7").requireView()
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        // The news tab fills the same data_sheet_recycler id that the data sheet uses.
        val news = tab(view, R.id.dashboard__tab_news, R.id.data_sheet_recycler)
        news.measure(0, 0); news.layout(0, 0, 1000, 2000)
        assertEquals(listOf("Home FC gana la liga"), (0 until news.childCount).flatMap { texts(news.getChildAt(it)) })
    }

    /** Taps the tab [tab] and waits for its list [list] to be filled. */
    private fun tab(view: View, tab: Int, list: Int): RecyclerView {
        // Polls up to 100 times, 20 ms apart, and stops once the list has any item. It returns the
        // list even if it never fills, so the caller's assertion shows what is missing.
        view.findViewById<View>(tab).performClick()
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if ((view.findViewById<RecyclerView>(list)?.adapter?.itemCount ?: 0) > 0) break
            Thread.sleep(20)
        }
        return view.findViewById(list)
    }

    /**
     * Walks the tree depth-first. A TextView yields its text, a ViewGroup yields its children's
     * texts in child order, and any other view yields nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun anUnservedTeamShowsTheError() {
        // No index file is written for t2, so open returns once the state has left Loading, and
        // the assertion expects Error.
        val fragment = open("t2")
        assertEquals(DashboardState.Error, fragment.viewModel.state.value)
        // In the error state, the error view is visible and the loading view is gone at the same
        // time.
        assertEquals(View.VISIBLE, fragment.binding.errorView.visibility)
        assertEquals(View.GONE, fragment.binding.loadingView.visibility)
    }
}
