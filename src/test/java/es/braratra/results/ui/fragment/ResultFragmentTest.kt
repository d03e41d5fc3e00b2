package es.braratra.results.ui.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.FragmentActivity
import app.navigation6.recordingGraph
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import androidx.recyclerview.widget.RecyclerView
import app.render2.RenderResult
import app.result.viewmodel.ResultViewModel
import app.results.model.Result
import config.FeatureFlags
import es.eltavia.prisacom.`as`.R
import java.io.File
import java.nio.file.Files
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import es.braratra.edition_selector.ui.JalteNexActivity
import es.braratra.sdosproject.ui.MainActivity
import es.braratra.splash.ui.SplashActivity
import org.json.JSONObject
import org.robolectric.RuntimeEnvironment
import standin.StandInServer

/** The general settings the tests serve (GeneralConfigProviderImpl keeps the first it reads). */
private const val GENERAL = """{"common":{"updateLiveScores":30,"checkVideoUrl":"https://videos.example/check/%ACCOUNT%/%ID%",
    "urlPrefix":{"resultsApi":"https://results-backend.example/v2/services/results"}}}"""

/** Serves [json] as today's results, asked for by day as the results tab asks. */
internal fun serveTodaysResults(data: File, json: String) =
    File(data, "results-backend.example/v2/services/results?day=${java.time.LocalDate.now()}&api_key=6EiQNdh7Vv8Vp7hmAIiS")
        .apply { parentFile.mkdirs() }.writeText(json)

/**
 * The user's way to the results tab: the launcher reads the served config (the start's editions and the
 * general settings), the edition picker's first edition opens the main screen, whose results tab is tapped.
 */
internal fun openResultsTab(data: File): MainActivity {
    // Copies the start fixtures into the served directory, replacing files left by an earlier
    // copy.
    File("src/test/resources/standin/start").copyRecursively(data, overwrite = true)
    val config = File(data, "sportsnews.example/apps/movil/config/config-5.2.1.js2")
    // The config file ends in "});". A "general" entry is inserted before it, holding GENERAL as a
    // quoted JSON string. replace() changes every "});" in the file, so the fixture is expected to
    // hold one.
    config.writeText(config.readText().replace("});", ", \"general\": ${JSONObject.quote(GENERAL)}});"))
    // A new process: no config read yet.
    FeatureFlags.config.setValues(emptyMap())
    Robolectric.buildActivity(SplashActivity::class.java).setup()
    // Each step waits for the activity the previous one started: the splash starts the picker, and
    // the first edition starts the main screen.
    val picker = Robolectric.buildActivity(JalteNexActivity::class.java, started()).setup().get()
    // Position 0 is the first edition; the view argument may be null for this call.
    picker.findViewById<ListView>(R.id.edition_list).performItemClick(null, 0, 0)
    val main = Robolectric.buildActivity(MainActivity::class.java, started()).setup().get()
    main.findViewById<View>(R.id.results).performClick()
    return main
}

/** The next activity the program starts, once its background work has answered. */
private fun started(): Intent {
    // Up to 100 rounds of idling with 20 ms sleeps, about 2 s. nextStartedActivity removes the
    // intent it returns, so each call sees only starts not yet read.
    repeat(100) {
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.let { return it }
        Thread.sleep(20)
    }
    throw AssertionError("no activity was started")
}

/** The results tab's list once its rows have arrived, laid out. */
internal fun awaitResults(activity: Activity): RecyclerView {
    // Waits up to about 4 s for the first row. It then measures and lays the list out at 1000 by
    // 4000, tall enough for the tests' rows to exist as children.
    repeat(200) {
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_second)
        if ((list?.adapter?.itemCount ?: 0) > 0) return list.apply { measure(0, 0); layout(0, 0, 1000, 4000) }
        Thread.sleep(20)
    }
    throw AssertionError("the results tab shows no rows")
}

/** The results tab: the week's days, a served day's results, and the sport filter that reloads them. */
@RunWith(RobolectricTestRunner::class)
class ResultFragmentTest {

    /**
     * A new temporary directory and server for each test instance. JUnit builds one instance per
     * test, and stop() ends that test's server.
     */
    private val data: File = Files.createTempDirectory("standin").toFile()
    private val server = StandInServer.start(data)

    @After
    fun stop() = server.stop()

    /**
     * Null until the view model has rendered, so awaitRows keeps waiting through loading states. A
     * competition and its events flatten into one list of ids, classification rows go by name, and
     * a null id becomes empty.
     */
    private fun rowIds(viewModel: ResultViewModel): List<String>? =
        (viewModel.resultEvents.value as? RenderResult.Rendered)?.items?.map {
            when (it) {
                is Result.ResultFootballCompetition -> it.id
                is Result.ResultFootballEvent -> it.id
                is Result.ResultTennisCompetition -> it.id
                is Result.ResultTennisEvent -> it.id
                is Result.ResultMotorCompetition -> it.id
                is Result.ResultMotorEvent -> it.id
                is Result.ResultClassificationDTO -> it.name
                else -> it.toString()
            }.orEmpty()
        }

    /**
     * Polls for up to about 4 s. The closing assertEquals reports the rows actually present when
     * they never match.
     */
    private fun awaitRows(viewModel: ResultViewModel, expected: List<String>) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (rowIds(viewModel) == expected) return
            Thread.sleep(20)
        }
        assertEquals(expected, rowIds(viewModel))
    }

    @Test
    fun theResultsTabOpensOnTodayWithTodaysResults() {
        serveTodaysResults(data, """{"results":[{"sport":"football","_id":"f1","competition":{"name":"League"},
            "events":[{"id":"m1","local":{"name":"Reds"},"visitor":{"name":"Blues"}}]}]}""")
        val main = openResultsTab(data)

        val list = awaitResults(main)
        // Child 0 is the competition header, so the first match is child 1.
        assertEquals("Reds", list.getChildAt(1).findViewById<TextView>(R.id.tv_local_team).text.toString())
        assertEquals("Hoy", (main.findViewById<RecyclerView>(R.id.cover_tab_days).adapter as app.peltavio.DaySelectorAdapter).daySelected)
        // A day not chosen reads on its block, which stands apart from the chosen day's.
        val days = main.findViewById<RecyclerView>(R.id.cover_tab_days).apply { measure(0, 0); layout(0, 0, 2000, 100) }
        fun block(day: Int) = (days.getChildAt(day).background as GradientDrawable).color!!.defaultColor
        val label = days.getChildAt(1).findViewById<TextView>(R.id.my_zone_top_button).currentTextColor
        // 4.5 is the WCAG contrast minimum for normal text. Day 0 is today, the chosen day, so its
        // block must differ from day 1's.
        assertTrue(ColorUtils.calculateContrast(label, block(1)) >= 4.5 && block(1) != block(0))
    }

    @Test
    fun theServedDayIsLoadedAndTheSportFilterReloadsIt() {
        // No launcher runs here, so the settings the results API prefix comes from are set
        // directly.
        FeatureFlags.config.setValues(mapOf("general" to
            """{"common":{"updateLiveScores":30,"checkVideoUrl":"https://videos.example/check/%ACCOUNT%/%ID%",
                "urlPrefix":{"resultsApi":"https://results-backend.example/v2/services/results"}}}"""))
        // Served at the bare path, with no day query; this is the answer the first load is
        // expected to get.
        File(data, "results-backend.example/v2/services/results").apply { parentFile.mkdirs() }
            .writeText("""{"results":[
              {"sport":"football","_id":"f1","competition":{"name":"League"},
               "events":[{"id":"m1","local":{"name":"Reds"},"visitor":{"name":"Blues"}}]},
              {"sport":"tennis","_id":"t1","competition":{"name":"Open"},
               "events":[{"id":"x1","local":{"name":"Ann"},"visitor":{"name":"Bea"}}]}]}""")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = ResultFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The fragment's own store and factory, so this returns the view model instance the
        // fragment uses.
        val viewModel = ViewModelProvider(fragment.viewModelStore, fragment.viewModelFactory)[ResultViewModel::class.java]

        // Today, the seven coming days, then the seven past ones.
        val days = activity.findViewById<RecyclerView>(R.id.cover_tab_days)
        // 1 + 7 + 7 = 15.
        assertEquals(15, days.adapter!!.itemCount)
        days.measure(0, 0); days.layout(0, 0, 2000, 100)
        assertEquals("Hoy", days.getChildAt(0).findViewById<TextView>(R.id.my_zone_top_button).text.toString())
        // Each competition's id comes before its events' ids, in served order.
        awaitRows(viewModel, listOf("f1", "m1", "t1", "x1"))

        // Tapping the title opens the sport list.
        activity.findViewById<View>(R.id.result_title).performClick()
        val sports = activity.findViewById<RecyclerView>(R.id.sport_recycler).apply { measure(0, 0); layout(0, 0, 1000, 2000) }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.container_sport_list).visibility)
        // Child 1 is expected to be football: the title takes its name, the list closes, and the
        // reload keeps only the football group.
        sports.getChildAt(1).performClick()

        assertEquals("Football", activity.findViewById<TextView>(R.id.result_title).text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.container_sport_list).visibility)
        awaitRows(viewModel, listOf("f1", "m1"))
    }

    @Test
    fun tappingADayHighlightsItAndLoadsThatDay() {
        FeatureFlags.config.setValues(mapOf("general" to
            """{"common":{"updateLiveScores":30,"checkVideoUrl":"https://videos.example/check/%ACCOUNT%/%ID%",
                "urlPrefix":{"resultsApi":"https://results-backend.example/v2/services/results"}}}"""))
        // Both a bare answer and one for tomorrow's query. Today's load is expected to get f1 from
        // the bare file, and tomorrow's gets its own file.
        val results = File(data, "results-backend.example/v2/services/results").apply { parentFile.mkdirs() }
        results.writeText("""{"results":[{"sport":"football","_id":"f1","competition":{"name":"League"},"events":[]}]}""")
        val tomorrow = java.time.LocalDate.now().plusDays(1).toString()
        File(results.parentFile, "results?day=$tomorrow&api_key=6EiQNdh7Vv8Vp7hmAIiS")
            .writeText("""{"results":[{"sport":"tennis","_id":"t2","competition":{"name":"Open"},
              "events":[{"id":"x2","local":{"name":"Ann"},"visitor":{"name":"Bea"}}]}]}""")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = ResultFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val viewModel = ViewModelProvider(fragment.viewModelStore, fragment.viewModelFactory)[ResultViewModel::class.java]
        awaitRows(viewModel, listOf("f1"))
        // The tab loads today once, on its view: its answer is in before a day is tapped.
        var waits = 0
        // Waits, for up to about 4 s, until no child job of the view model's scope is active. A
        // late first answer could otherwise replace tomorrow's rows.
        while (viewModel.viewModelScope.coroutineContext[Job]!!.children.any { it.isActive } && waits++ < 200) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        val days = activity.findViewById<RecyclerView>(R.id.cover_tab_days)
        days.measure(0, 0); days.layout(0, 0, 2000, 100)
        // Child 0 is today and child 1 tomorrow.
        val tapped = days.getChildAt(1)
        assertEquals("Mañana", tapped.findViewById<TextView>(R.id.my_zone_top_button).text.toString())
        // The click is handled by the item's background view, so that view is the one clicked.
        tapped.findViewById<View>(R.id.item_cover_background).performClick()

        assertEquals("Mañana", (days.adapter as app.peltavio.DaySelectorAdapter).daySelected)
        // The chosen day is kept as an ISO date, the form the day query carries.
        assertEquals(tomorrow, fragment.dayNumber)
        awaitRows(viewModel, listOf("t2", "x2"))
    }

    @Test
    fun aServedDaysMatchesShowAsRowsAndATappedOneOpensItsLivePage() {
        FeatureFlags.config.setValues(mapOf("general" to
            """{"common":{"updateLiveScores":30,"checkVideoUrl":"https://videos.example/check/%ACCOUNT%/%ID%",
                "urlPrefix":{"resultsApi":"https://results-backend.example/v2/services/results"}}}"""))
        File(data, "results-backend.example/v2/services/results").apply { parentFile.mkdirs() }
            .writeText("""{"results":[{"sport":"football","_id":"f1","competition":{"name":"League"},"events":[
              {"id":"m1","state":"EVENT_STATE_FINISHED","local":{"name":"Reds","score":{"goals":2}},
               "visitor":{"name":"Blues","score":{"goals":1}},"links":[{"type":"LIVE","url":"https://news.example/live/m1"}]},
              {"id":"m2","state":"EVENT_STATE_LIVE","moment":{"elapsed_seconds":600,"period":"MATCH_PERIOD_SECOND_HALF"},
               "local":{"name":"Greens","score":{"goals":0}},"visitor":{"name":"Whites","score":{"goals":3}}},
              {"id":"m3","state":"EVENT_STATE_POSTPONED","local":{"name":"Golds"},"visitor":{"name":"Greys"}}]}]}""")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = ResultFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val viewModel = ViewModelProvider(fragment.viewModelStore, fragment.viewModelFactory)[ResultViewModel::class.java]
        // Three matches in three states: finished with a LIVE link, live in the second half, and
        // postponed.
        awaitRows(viewModel, listOf("f1", "m1", "m2", "m3"))

        val list = activity.findViewById<RecyclerView>(R.id.recycler_second).apply { measure(0, 0); layout(0, 0, 1000, 4000) }
        fun text(row: Int, id: Int) = list.getChildAt(row).findViewById<TextView>(id).text.toString()
        assertEquals("League", text(0, R.id.result_competition_title))
        assertEquals(listOf("Reds", "Blues", "2", "1", "Finished"),
            listOf(R.id.tv_local_team, R.id.tv_visitor_team, R.id.tv_local_score, R.id.tv_visitor_score, R.id.match_info).map { text(1, it) })
        // A live match's minute counts from its period: 600 s into the second half is the 55th.
        assertEquals(listOf("0", "3", "55'"), listOf(R.id.tv_local_score, R.id.tv_visitor_score, R.id.time_match).map { text(2, it) })
        // A postponed match shows its state instead of a score.
        assertEquals("Postponed", text(3, R.id.postponed_text))
        assertEquals(View.VISIBLE, list.getChildAt(3).findViewById<View>(R.id.postponed_element).visibility)
        // INVISIBLE, not GONE: the score area keeps its space while the postponed state shows.
        assertEquals(View.INVISIBLE, list.getChildAt(3).findViewById<View>(R.id.layout_time_score).visibility)

        // Only m1 has a LIVE link. Tapping its row starts MainActivity with that link as WEB_URL.
        list.getChildAt(1).findViewById<View>(R.id.ll_container).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component?.className)
        assertEquals("https://news.example/live/m1", started.getStringExtra("WEB_URL"))
    }

    @Test
    fun aLiveBasketballMatchShowsItsQuarterAndClock() {
        FeatureFlags.config.setValues(mapOf("general" to
            """{"common":{"updateLiveScores":30,"checkVideoUrl":"https://videos.example/check/%ACCOUNT%/%ID%",
                "urlPrefix":{"resultsApi":"https://results-backend.example/v2/services/results"}}}"""))
        File(data, "results-backend.example/v2/services/results").apply { parentFile.mkdirs() }
            .writeText("""{"results":[{"sport":"basketball","_id":"b1","competition":{"name":"Liga"},"events":[
              {"id":"g1","state":"EVENT_STATE_LIVE","moment":{"elapsed_seconds":605,"period":"MATCH_PERIOD_SECOND_PERIOD"},
               "local":{"name":"Reds","score":{"points":40}},"visitor":{"name":"Blues","score":{"points":38}}}]}]}""")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // This test reads only the laid-out rows, so it needs no handle on the fragment or its
        // view model.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, ResultFragment()).commitNow()

        val list = awaitResults(activity)
        // 605 s into the second quarter: ten minutes and five seconds.
        assertEquals("2C 10:05", list.getChildAt(1).findViewById<TextView>(R.id.time_basketball_match).text.toString())
    }

    @Test
    fun aCompetitionOpensItsHubAndItsButtonsTheChampionshipsCalendarAndClassification() {
        FeatureFlags.config.setValues(mapOf("general" to
            """{"common":{"updateLiveScores":30,"checkVideoUrl":"https://videos.example/check/%ACCOUNT%/%ID%",
                "urlPrefix":{"resultsApi":"https://results-backend.example/v2/services/results"}}}"""))
        File(data, "results-backend.example/v2/services/results").apply { parentFile.mkdirs() }
            .writeText("""{"results":[{"sport":"football","_id":"f1","competition_season":"c1","competition":{"name":"League",
               "competition_season":{"id":"c1","slug":"league","links":[{"type":"CALENDAR","url":"https://news.example/cal"},
                 {"type":"CLASSIFICATION","url":"https://news.example/cla"}]}},
               "events":[{"id":"m1","stage":{"slug":"regular"},"local":{"name":"Reds"},"visitor":{"name":"Blues"}}]}]}""")
        // The championship's answer supplies the stage and matchday the calendar button passes on.
        File(data, "api.scores.example/v2/football/championships/c1").apply { parentFile.mkdirs() }
            .writeText("""{"data":{"id":"c1","name":"League","activeData":{"stage":"s1","matchday":7},
               "_links":{"lastClassifications":{"href":"v2/football/championships/c1/classifications"}}}}""")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The fragment goes into nav_host_fragment, where the controller from recordingGraph lets
        // the test read the destination and arguments after each tap.
        val controller = recordingGraph(activity)
        val fragment = ResultFragment()
        activity.supportFragmentManager.beginTransaction().add(R.id.nav_host_fragment, fragment).commitNow()
        val viewModel = ViewModelProvider(fragment.viewModelStore, fragment.viewModelFactory)[ResultViewModel::class.java]
        awaitRows(viewModel, listOf("f1", "m1"))
        val list = activity.findViewById<RecyclerView>(R.id.recycler_second).apply { measure(0, 0); layout(0, 0, 1000, 4000) }
        // Clicks, then polls for up to about 4 s until the controller is at the destination, and
        // returns that entry's arguments. On a timeout the assertion message names the destination
        // reached.
        fun opened(tap: View, destination: Int): android.os.Bundle {
            tap.performClick()
            repeat(200) {
                shadowOf(Looper.getMainLooper()).idle()
                if (controller.currentDestination?.id == destination) return controller.currentBackStackEntry!!.arguments!!
                Thread.sleep(20)
            }
            throw AssertionError("at " + controller.currentDestination)
        }

        // The header row opens the competition with the season id c1.
        assertEquals("c1", opened(list.getChildAt(0), R.id.competition).getString("ID"))
        val calendar = opened(list.getChildAt(1).findViewById(R.id.btnCalendar), R.id.calendar)
        // The stage s1 and matchday 7 come from the championship's activeData.
        assertEquals(listOf("c1", "s1", 7), listOf(calendar.getString("CHAMPIONSHIP_ID"), calendar.getString("STAGE_ID"), calendar.getInt("MATCH_DAY")))
        assertEquals("v2/football/championships/c1/classifications",
            opened(list.getChildAt(1).findViewById(R.id.btnClassifications), R.id.classification).getString("CLASSIFICATION_ID"))
    }

    @Test
    fun resultGroupsWithoutLinksShowNoCalendarOrClassificationButtons() {
        // Neither group carries links, so neither match row may offer calendar or classification
        // buttons.
        serveTodaysResults(data, """{"results":[{"sport":"football","_id":"f1","competition":{"name":"League"},
            "events":[{"id":"m1","local":{"name":"Reds"},"visitor":{"name":"Blues"}}]},
          {"sport":"basketball","_id":"k1","competition":{"name":"Cup"},
            "events":[{"id":"b1","local":{"name":"Home"},"visitor":{"name":"Away"}}]}]}""")
        val list = awaitResults(openResultsTab(data))

        // Rows alternate header and match, so the two matches are children 1 and 3.
        assertEquals(listOf("Reds", "Home"), listOf(1, 3).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_local_team).text.toString() })
        assertEquals(listOf(View.GONE, View.GONE), listOf(1, 3).map { list.getChildAt(it).findViewById<View>(R.id.llBtnContainer).visibility })
    }

    @Test
    fun aRaceShowsItsSessionsByTypeAndItsDriversByTimeOrLapsDown() {
        FeatureFlags.config.setValues(mapOf("general" to
            """{"common":{"updateLiveScores":30,"checkVideoUrl":"https://videos.example/check/%ACCOUNT%/%ID%",
                "urlPrefix":{"resultsApi":"https://results-backend.example/v2/services/results"}}}"""))
        File(data, "results-backend.example/v2/services/results").apply { parentFile.mkdirs() }
            .writeText("""{"results":[{"sport":"motor","_id":"gp","competition":{"name":"Grand Prix"},"events":[
              {"id":"race","type":"RACE","state":"EVENT_STATE_FINISHED","laps":{"total":58,"current":58},"racing":{"name":"Bay"},
               "classification":[{"name":"Ann","position":1,"abandon":"false","elapsed_milliseconds":5400123},
                                 {"name":"Bea","position":2,"abandon":"false","diff":{"laps":1}}]},
              {"id":"fp1","type":"FREE_PRACTICE","state":"EVENT_STATE_FINISHED","racing":{"name":"Bay"}}]}]}""")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = ResultFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val viewModel = ViewModelProvider(fragment.viewModelStore, fragment.viewModelFactory)[ResultViewModel::class.java]
        // The race's drivers follow it as rows of their own, named by driver, before the next
        // session.
        awaitRows(viewModel, listOf("gp", "race", "Ann", "Bea", "fp1"))

        val list = activity.findViewById<RecyclerView>(R.id.recycler_second).apply { measure(0, 0); layout(0, 0, 1000, 4000) }
        fun text(row: Int, id: Int) = list.getChildAt(row).findViewById<TextView>(id).text.toString()
        assertEquals("Grand Prix", text(0, R.id.result_competition_title))
        // For a race, position_view shows the laps as current/total.
        assertEquals(listOf("Race", "58/58", "Finished"), listOf(R.id.session_text, R.id.position_view, R.id.laps_text).map { text(1, it) })
        // The winner shows the race time, the others their gap: here a lap down.
        assertEquals(listOf("1", "Ann", "1h30:00.123"), listOf(R.id.position_view, R.id.name_text, R.id.time_view).map { text(2, it) })
        // Bea's gap is given in laps, diff.laps = 1, so a lap count appears where a time would be.
        assertEquals(listOf("2", "+ 1 lap"), listOf(R.id.position_view, R.id.time_view).map { text(3, it) })
        // Any other session is named by its type.
        assertEquals(listOf("Free practice", "Finished"), listOf(R.id.session_text, R.id.laps_text).map { text(4, it) })
    }
}
