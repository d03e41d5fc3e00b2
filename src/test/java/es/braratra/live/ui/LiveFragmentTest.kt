/*
 * Tests LiveFragment, the live match screen, against JSON files written under a temp directory the
 * server is started on, for football, basketball and tennis. Most tests open the fragment directly
 * in Host, which supplies MainActivityComponent, and wait until the title text appears. Other
 * tests go through the results tab, the main screen or an article, using helpers from other test
 * files. One test swaps in RecordingTimer so it can run the reload task by hand. Setup writes the
 * shared general config, and teardown restores the global night mode that a dark-appearance test
 * may change.
 */
package es.braratra.live.ui

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.darkmode.chooseAppearance
import app.navigation6.MatchNavigator
import app.setup.BaseApplication
import config.FeatureFlags
import es.braratra.sdosproject.NavDirectionsFactory.GoToLiveFragmentDirections
import es.braratra.results.ui.fragment.awaitResults
import es.braratra.results.ui.fragment.openResultsTab
import es.braratra.results.ui.fragment.serveTodaysResults
import es.braratra.sdosproject.data.vo.onlive.OnliveConfigVO
import es.braratra.sdosproject.ui.MainActivity
import es.braratra.splash.ui.StartTest
import es.eltavia.prisacom.`as`.R
import injection2.ComponentProvider
import injection2.MainActivityComponent
import java.io.File
import java.nio.file.Files
import java.util.Timer
import java.util.TimerTask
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
import standin.UserPath

/**
 * The live match centre: a served football match opened through its nav action's arguments shows
 * both teams and the score once the match and the two teams have arrived (under Dark its state reads); a live link opens it on the main screen.
 */
@RunWith(RobolectricTestRunner::class)
class LiveFragmentTest {

    /** MainActivity's component under a plain host: the main screen's start page (the cover) is not built yet. */
    class Host : FragmentActivity(), ComponentProvider {
        /**
         * lazy builds the component on first access, once the activity is attached and its
         * application can be read.
         */
        override val component by lazy { MainActivityComponent(application as BaseApplication) }
    }

    /**
     * Each test instance gets a fresh directory, so files from one test never reach another.
     */
    private val data: File = Files.createTempDirectory("standin").toFile()
    private lateinit var server: StandInServer

    @Before
    fun start() {
        server = StandInServer.start(data)
        // The same general config as the other tests' (GeneralConfigProviderImpl keeps the first it reads).
        FeatureFlags.config.setValues(mapOf("general" to
            """{"common":{"updateLiveScores":30,"checkVideoUrl":"https://videos.example/check/%ACCOUNT%/%ID%",
                "urlPrefix":{"resultsApi":"https://results-backend.example/v2/services/results"}}}"""))
    }

    @After
    fun stop() {
        server.stop()
        // The default night mode is process-wide, so it is put back to follow-system to keep a
        // Dark choice from reaching later tests.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    /**
     * Writes json at api.scores.example/v2/<sport>/<path>, with sport defaulting to football; the
     * basketball and tennis tests pass their own.
     */
    private fun serve(path: String, json: String, sport: String = "football") =
        File(data, "api.scores.example/v2/$sport/$path").apply { parentFile.mkdirs() }.writeText(json)

    /** Opens the live screen on [match] under MainActivity's component; its title once the match has arrived. */
    private fun open(match: OnliveConfigVO, prepare: (LiveFragment) -> Unit = {}): Pair<LiveFragment, TextView> {
        // The match reaches the fragment through the nav action's arguments. The two other
        // arguments are null in every call here.
        val fragment = LiveFragment().apply { arguments = GoToLiveFragmentDirections(match, null, null).getArguments() }
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // prepare runs once the view exists and before the main looper is idled, so a test can
        // replace the fragment's timer in time.
        prepare(fragment)
        val title = fragment.requireView().findViewById<TextView>(R.id.title_text)
        // return@repeat ends only the current pass, not the loop. Once the title has text, the
        // remaining passes of the 200 still idle the looper but skip the sleep.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (title.text.isNotEmpty()) return@repeat
            Thread.sleep(20)
        }
        return fragment to title
    }

    @Test
    fun aServedMatchShowsItsTeamsAndScore() {
        serve("matches/m1", """{"data":{"championship":"c1","state":"live","moment":{"minute":12},
            "local":{"team":"t1","goals":{"score":2}},"visitor":{"team":"t2","goals":{"score":1}},"tvs":[]}}""")
        serve("teams/t1", """{"data":{"publicId":"home-fc","name":{"known":"Home FC","abbr":"HOM"},"images":{}}}""")
        serve("teams/t2", """{"data":{"publicId":"away-fc","name":{"known":"Away FC","abbr":"AWA"},"images":{}}}""")
        // The match id m1 passed here is the one whose matches/m1 file was written above.
        val (fragment, title) = open(OnliveConfigVO("futbol", "", "m1", null, "c1", null))

        // The title joins the two teams' known names with " - ". The score joins local and visitor
        // goals, so 2 and 1 give "2 - 1".
        assertEquals("Home FC - Away FC", title.text.toString())
        assertEquals("2 - 1", fragment.requireView().findViewById<TextView>(R.id.scoreboard_result).text.toString())
        assertEquals(View.VISIBLE, fragment.binding.frameLayout.visibility)
    }

    /** Taps the results tab's first match row (under Dark once the appearance is chosen, if [dark]) and waits for the live screen's title. */
    private fun tapTheFirstResultRow(dark: Boolean = false): MainActivity {
        // In dark mode the results tab is opened, Dark is chosen, and then the results entry is
        // tapped again to return to the tab.
        val main = if (dark) chooseAppearance(openResultsTab(data), R.id.rb_dark_mode).apply { findViewById<View>(R.id.results).performClick() }
            else openResultsTab(data)
        // Child 1 of the results list is tapped as the first match row.
        awaitResults(main).getChildAt(1).findViewById<View>(R.id.ll_container).performClick()
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            // Returns as soon as the live screen's title has text. After 200 tries (about 4 s) it
            // returns the activity anyway.
            if (main.findViewById<TextView>(R.id.title_text)?.text?.isNotEmpty() == true) return main
            Thread.sleep(20)
        }
        return main
    }

    @Test
    fun aMatchsScoresLinkOnTheResultsTabOpensItsLiveScreen() {
        serveTodaysResults(data, """{"results":[{"sport":"football","_id":"f1","competition":{"name":"League"},"events":[
            {"id":"m1","local":{"name":"Reds"},"visitor":{"name":"Blues"},"links":[{"type":"SCORES","url":"https://news.example/resultados/g1/futbol/m1/directo/r_liga_futbol_final"}]}]}]}""")
        serve("matches/m1", """{"data":{"championship":"c1","state":"live","moment":{"minute":12},
            "local":{"team":"t1","goals":{"score":2}},"visitor":{"team":"t2","goals":{"score":1}},"tvs":[]}}""")
        serve("teams/t1", """{"data":{"publicId":"home-fc","name":{"known":"Home FC","abbr":"HOM"},"images":{}}}""")
        serve("teams/t2", """{"data":{"publicId":"away-fc","name":{"known":"Away FC","abbr":"AWA"},"images":{}}}""")
        val main = tapTheFirstResultRow(dark = true)
        assertEquals("Home FC - Away FC", main.findViewById<TextView>(R.id.title_text).text.toString())
        assertEquals("2 - 1", main.findViewById<TextView>(R.id.scoreboard_result).text.toString())
        // The minute, in the state's red, reads on the dark page.
        assertTrue(ColorUtils.calculateContrast(main.findViewById<TextView>(R.id.scoreboard_state).currentTextColor, 0xFF121212.toInt()) >= 4.5)
    }

    @Test
    fun aBasketballMatchsScoresLinkOnTheResultsTabOpensItsLiveScreen() {
        serveTodaysResults(data, """{"results":[{"sport":"basketball","_id":"k1","competition":{"name":"Liga"},"events":[
            {"id":"b1","local":{"name":"Home"},"visitor":{"name":"Away"},"links":[{"type":"SCORES","url":"https://news.example/resultados/g1/baloncesto/b1/directo/r_liga_baloncesto_final"}]}]}]}""")
        // The basketball files put team ids in local.id and visitor.id and scores in score.total.
        // The totals 81 and 77 give "81 - 77".
        serve("matches/b1", """{"data":{"state":"LIVE","moment":{"minute":312,"period":"THIRD_PERIOD"},"date":1700000000,
            "local":{"id":"h1","score":{"total":81}},"visitor":{"id":"a1","score":{"total":77}},"tvs":[]}}""", "basketball")
        serve("teams/h1", """{"data":{"names":{"fullName":"Home Basket","shortName":"HOB"}}}""", "basketball")
        serve("teams/a1", """{"data":{"names":{"fullName":"Away Basket","shortName":"AWB"}}}""", "basketball")
        val main = tapTheFirstResultRow()
        assertEquals("Home Basket - Away Basket", main.findViewById<TextView>(R.id.title_text).text.toString())
        assertEquals("81 - 77", main.findViewById<TextView>(R.id.scoreboard_result).text.toString())
    }

    @Test
    fun aLiveLinkOpensTheLiveScreenOnTheMainScreen() {
        val main = StartTest.startMain(data)
        // A results row's live link, as a push alert's, restarts the main screen on the link.
        MatchNavigator(main).openNotification("https://sportsnews.example/resultados/futbol/m1/liga/directo/final")
        val linked = Robolectric.buildActivity(MainActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val host = linked.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The relaunched activity's navigation graph must sit on the live destination.
        assertEquals(R.id.live, host.navController.currentDestination!!.id)
    }

    /** Keeps what the screen schedules instead of running it on a clock. */
    class RecordingTimer : Timer() {
        /**
         * Collects each scheduled task with its period. Nothing is ever run by a clock.
         */
        val scheduled = mutableListOf<Pair<TimerTask, Long>>()
        /**
         * Only the schedule(task, delay, period) overload is recorded, and the delay is dropped.
         */
        override fun schedule(task: TimerTask, delay: Long, period: Long) {
            scheduled += task to period
        }
    }

    @Test
    fun theScoreIsReloadedEveryUpdateLiveScoresSeconds() {
        fun match(goals: Int) = serve("matches/m2", """{"data":{"championship":"c1","state":"live","moment":{"minute":12},
            "local":{"team":"t1","goals":{"score":$goals}},"visitor":{"team":"t2","goals":{"score":1}},"tvs":[]}}""")
        match(2)
        serve("teams/t1", """{"data":{"publicId":"home-fc","name":{"known":"Home FC","abbr":"HOM"},"images":{}}}""")
        serve("teams/t2", """{"data":{"publicId":"away-fc","name":{"known":"Away FC","abbr":"AWA"},"images":{}}}""")
        val timer = RecordingTimer()
        // The fragment's own timer is cancelled before the recording one takes its place, so only
        // the recorded task can reload the score.
        val (fragment, _) = open(OnliveConfigVO("futbol", "", "m2", null, "c1", null)) { it.timer.cancel(); it.timer = timer }
        val score = fragment.requireView().findViewById<TextView>(R.id.scoreboard_result)
        assertEquals("2 - 1", score.text.toString())
        // updateLiveScores is 30 in the general config, so a single task is scheduled with a
        // 30_000 ms period, which is 30 s.
        assertEquals(listOf(30_000L), timer.scheduled.map { it.second })

        // Rewrites matches/m2 with 3 home goals, so the next load gives "3 - 1".
        match(3)
        // single() fails unless exactly one task was scheduled. Running that task stands in for
        // one timer tick.
        timer.scheduled.single().first.run()
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            // As in open, return@repeat skips only the sleep, so the loop keeps idling until its
            // 200 passes are done.
            if (score.text.toString() != "2 - 1") return@repeat
            Thread.sleep(20)
        }
        assertEquals("3 - 1", score.text.toString())
    }

    @Test
    fun aServedBasketballMatchShowsItsTeamsAndScore() {
        serve("matches/b1", """{"data":{"state":"LIVE","moment":{"minute":312,"period":"THIRD_PERIOD"},"date":1700000000,
            "local":{"id":"h1","score":{"total":81}},"visitor":{"id":"a1","score":{"total":77}},"tvs":[]}}""", "basketball")
        serve("teams/h1", """{"data":{"names":{"fullName":"Home Basket","shortName":"HOB"}}}""", "basketball")
        serve("teams/a1", """{"data":{"names":{"fullName":"Away Basket","shortName":"AWB"}}}""", "basketball")
        val (fragment, title) = open(OnliveConfigVO("baloncesto", "", "b1", null, "c1", null))

        assertEquals("Home Basket - Away Basket", title.text.toString())
        assertEquals("81 - 77", fragment.requireView().findViewById<TextView>(R.id.scoreboard_result).text.toString())
    }

    @Test
    fun anArticlesLiveTennisMatchShowsItsPlayersSetsAndState() {
        val article = "https://sportsnews.news.example/tenis/n1.html"
        // The article is served under the content API path with its URI as the query.
        UserPath.serve(data, "content-api.example/app/assets/?uri=$article", """{"newsId":"n1","elementType":"asset",
            "headlines":{"title":"La final, en directo"},"newsProperties":{"noAppVersion":"false"},"taxonomy":{"siteStructure":{"section":"tenis"}},
            "externalRelations":[{"result":"tenis~mtx2","phase":"retransmision"}],
            "contents":[{"type":"body","elements":[{"elementType":"liveExtension","type":"les","ids":["l1"]}]}]}""")
        serve("matches/x2", """{"data":{"state":"LIVE","date":1700000000,"time":{"moment":{"minute":40,"period":"SECOND_PERIOD"}},
            "rules":{"maxSets":3},"local":{"periods":[{"period":"1","won":true,"score":{"games":6}},{"period":"2","score":{"games":3}}]},
            "visitor":{"periods":[{"period":"1","score":{"games":4}},{"period":"2","score":{"games":2}}]},"tvs":[]},
            "players":[{"id":"p1","name":{"displayName":"Ana Local"},"side":"LOCAL"},
                       {"id":"p2","name":{"displayName":"Eva Visitante"},"side":"VISITOR"}]}""", "tennis")
        // Starts the main screen with a row for the article, then taps the row and the detail's
        // go-to-live label.
        val main = UserPath.startMain(data, UserPath.row(article, "La final"))
        UserPath.tap(main, "La final")
        UserPath.tap(main, main.getString(R.string.detail_go_to_live))

        // Waits until a view showing "Eva Visitante" is found, then finds the tennis board from
        // that view's root.
        val board = UserPath.next { UserPath.find(main.window.decorView, "Eva Visitante") }.rootView.findViewById<View>(R.id.score_board_tennis)
        assertEquals(true, board.isShown)
        val sets = board.findViewById<android.view.ViewGroup>(R.id.local_scores)
        // The two sets played and the third to come; the set in play stands out.
        assertEquals(listOf("6", "3", "-"), (0 until sets.childCount).map { sets.getChildAt(it).findViewById<TextView>(R.id.tennis_result_finish__point).text.toString() })
        // Set 2 is the set in play: it has no won flag while the moment is SECOND_PERIOD, and its
        // games are drawn in red_adapted.
        assertEquals(main.getColor(R.color.red_adapted), sets.getChildAt(1).findViewById<TextView>(R.id.tennis_result_finish__point).currentTextColor)
    }

    @Test
    fun aServedTennisMatchShowsItsPlayersOnTheTennisBoardInstead() {
        serve("matches/x1", """{"data":{"state":"LIVE","date":1700000000,"time":{"moment":{"minute":40,"period":"SECOND_PERIOD"}},
            "rules":{"maxSets":3},"local":{"periods":[{"period":"1","won":true,"score":{"games":6}}]},
            "visitor":{"periods":[{"period":"1","score":{"games":4}}]},"tvs":[]},
            "players":[{"id":"p1","name":{"displayName":"Ana Local"},"side":"LOCAL"},
                       {"id":"p2","name":{"displayName":"Eva Visitante"},"side":"VISITOR"}]}""", "tennis")
        val (fragment, title) = open(OnliveConfigVO("tenis", "", "x1", null, "c1", null))

        // For tennis, the title joins the players' display names instead of team names.
        assertEquals("Ana Local - Eva Visitante", title.text.toString())
        assertEquals("Ana Local", fragment.requireView().findViewById<TextView>(R.id.tv_player_local_tennis).text.toString())
        // A tennis match shows the tennis board and hides the general scoreboard.
        assertEquals(View.VISIBLE, fragment.binding.scoreBoardTennis.visibility)
        assertEquals(View.GONE, fragment.binding.scoreBoard.visibility)
    }

    @Test
    fun aServedTennisMatchWithNoPlayersYetStillShowsTheTennisBoard() {
        // With no players and no periods yet, the sport alone decides which board is shown.
        serve("matches/x2", """{"data":{"state":"LIVE","date":1700000000,"time":{"moment":{"minute":0,"period":"FIRST_PERIOD"}},
            "rules":{"maxSets":3},"local":{"periods":[]},"visitor":{"periods":[]},"tvs":[]},"players":[]}""", "tennis")
        val (fragment, _) = open(OnliveConfigVO("tenis", "", "x2", null, "c1", null))

        assertEquals(View.VISIBLE, fragment.binding.scoreBoardTennis.visibility)
        assertEquals(View.GONE, fragment.binding.scoreBoard.visibility)
    }
}
