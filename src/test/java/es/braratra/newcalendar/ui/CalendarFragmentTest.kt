/*
 * Tests CalendarFragment against a StandInServer serving football score files under
 * api.scores.example/v2/football from a temporary directory. openCalendar drives the full path
 * from the main activity's results tab to the calendar. It returns once the header and the Next
 * arrow show the championship's active matchday. The class's own open instead adds
 * CalendarFragment directly to a bare FragmentActivity, with championship, stage and matchday
 * arguments. Tests then use await until the resumed CalendarFragmentItem page shows its matches or
 * its empty state, and check texts, arrows and navigation.
 */
package es.braratra.newcalendar.ui

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.navigation6.recordingGraph
import calendar.match.CalendarMatchAdapter
import es.braratra.commonresources.views.ScoreBoardView
import es.braratra.results.ui.fragment.awaitResults
import es.braratra.results.ui.fragment.openResultsTab
import es.braratra.results.ui.fragment.serveTodaysResults
import es.braratra.sdosproject.ui.MainActivity
import es.eltavia.prisacom.`as`.R
import java.io.File
import java.nio.file.Files
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/**
 * The user's way to a championship's calendar: the results tab's competition row, its Calendar button,
 * which opens the championship's active matchday (3 of 4) and its served matches.
 */
internal fun openCalendar(data: File, matches: String): MainActivity {
    // Writes the JSON at the path under data that the server answers for that scores URL.
    fun serve(path: String, json: String) =
        File(data, "api.scores.example/v2/football/$path").apply { parentFile.mkdirs() }.writeText(json)
    // One competition, c1, whose calendar link opens the calendar, with one event so its row is
    // listed.
    serveTodaysResults(data, """{"results":[{"sport":"football","_id":"f1","competition_season":"c1","competition":{"name":"League",
        "competition_season":{"id":"c1","slug":"league","links":[{"type":"CALENDAR","url":"https://news.example/cal"}]}},
        "events":[{"id":"m1","stage":{"slug":"regular"},"local":{"name":"Reds"},"visitor":{"name":"Blues"}}]}]}""")
    // The active data points at stage s1, matchday 3, which is the page the calendar must open on.
    serve("championships/c1/index", """{"data":{"id":"c1","name":"League","activeData":{"stage":"s1","matchday":3}}}""")
    // Four matchdays, so matchday 3 has a previous and a next matchday.
    serve("championships/c1/stages/s1/index", """{"data":{"id":"s1","matchdays":4,"groups":[{"id":1,"name":"a"}]}}""")
    // The caller supplies the matchday 3 matches; an empty data list is enough to open the page.
    serve("championships/c1/stages/s1/matchdays/3/matches", matches)
    val main = openResultsTab(data)
    // The second child of the list that awaitResults returns is taken as the competition row.
    awaitResults(main).getChildAt(1).findViewById<View>(R.id.btnCalendar).performClick()
    // 200 rounds with a 20 ms sleep, about four seconds plus idling; the lambda returns from
    // openCalendar as soon as both checks hold.
    repeat(200) {
        shadowOf(Looper.getMainLooper()).idle()
        // Shown once its stages are loaded too: Next is enabled (matchday 3 of 4).
        if (main.findViewById<TextView>(R.id.tv_header_title)?.text.toString() == "Jornada 3" &&
            main.findViewById<View>(R.id.iv_next).isEnabled) return main
        Thread.sleep(20)
    }
    // Reaching this line means the wait ran out, and the calling test fails with this message.
    throw AssertionError("the calendar did not open on matchday 3")
}

/** The championship calendar: a stage's matchdays as pages, the asked matchday's served matches on its page. */
@RunWith(RobolectricTestRunner::class)
class CalendarFragmentTest {

    private val data: File = Files.createTempDirectory("standin").toFile()
    private val server = StandInServer.start(data)

    @After
    fun stop() = server.stop()

    private fun serve(path: String, json: String) =
        File(data, "api.scores.example/v2/football/$path").apply { parentFile.mkdirs() }.writeText(json)

    /**
     * The score is the name length modulo 3: "Home" and "Away" both have 4 letters, 4 % 3 = 1,
     * hence "1 - 1".
     */
    private fun team(id: String, name: String) =
        """{"team":{"id":"$id","name":"$name"},"goals":{"score":${name.length % 3}}}"""

    private fun open(matchDay: Int): Pair<FragmentActivity, CalendarFragment> {
        // Every open serves the same stage, so every matchday has 4 matchdays and the arrow checks
        // depend on that.
        serve("championships/c1/stages/s1/index", """{"data":{"id":"s1","matchdays":4,"groups":[{"id":1,"name":"a"}]}}""")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = CalendarFragment().apply {
            arguments = bundleOf("CHAMPIONSHIP_ID" to "c1", "STAGE_ID" to "s1", "MATCH_DAY" to matchDay)
        }
        // commitNow, so the fragment's view exists when open returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity to fragment
    }

    /** Idles the main looper, laying the screen out, until [done] holds (or about four seconds pass). */
    private fun await(activity: FragmentActivity, done: () -> Boolean) {
        val root = activity.window.decorView
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            // The screen is measured and laid out at 1080 by 1920 on every round. RecyclerView
            // adds row views only during layout, so without this childCount would stay 0.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 1920)
            // On timeout the loop ends silently, and the assertions that follow report the
            // failure.
            if (done()) return
            Thread.sleep(20)
        }
    }

    /**
     * Among the attached pages, the resumed one is taken as the page on screen.
     */
    private fun page(fragment: CalendarFragment) =
        fragment.childFragmentManager.fragments.filterIsInstance<CalendarFragmentItem>().firstOrNull { it.isResumed }

    @Test
    fun theAskedMatchdayShowsItsServedMatches() {
        // Only m1 has a group. Group 1 is named "a" in the stage index, which gives "GRUPO A -
        // FUTBOL" with the championship "futbol".
        serve("championships/c1/stages/s1/matchdays/3/matches", """{"data":[
            {"id":"m1","state":"finished","group":1,"championship":"futbol","local":${team("t1", "Home")},"visitor":${team("t2", "Away")}},
            {"id":"m2","state":"pre_match","championship":"futbol","local":${team("t3", "North")},"visitor":${team("t4", "South")}}]}""")
        // Only t1 gets a team file here; the assertions read names from the match data itself.
        serve("teams/t1", """{"data":{"publicId":"home-1","name":{"known":"Home","abbr":"HOM"}}}""")
        val (activity, fragment) = open(3)

        // The wait ends when both served matches have rows.
        await(activity) { (page(fragment)?.binding?.recyclerView?.childCount ?: 0) == 2 }
        assertEquals("Jornada 3", activity.findViewById<TextView>(R.id.tv_header_title).text.toString())
        val page = page(fragment)!!
        // The resumed page carries the matchday it was asked for, not merely the header text.
        assertEquals(3, page.requireArguments().getInt("MATCH_DAY"))
        val rows = page.binding.recyclerView
        fun text(row: Int, id: Int) = rows.getChildAt(row).findViewById<TextView>(id).text.toString()
        assertEquals(listOf("Home", "Away", "GRUPO A - FUTBOL"),
            listOf(text(0, R.id.scoreboard_local_name), text(0, R.id.scoreboard_visitor_name), text(0, R.id.scoreboard_championship)))
        assertEquals("1 - 1", text(0, R.id.scoreboard_result))
        assertEquals(listOf("North", "South"), listOf(text(1, R.id.scoreboard_local_name), text(1, R.id.scoreboard_visitor_name)))
        // Once the matches are shown, the page's progress bar is hidden.
        assertEquals(View.GONE, page.binding.progressBar.visibility)
        // the arrows: matchday 3 of 4 has both
        assertTrue(activity.findViewById<View>(R.id.iv_prev).isEnabled && activity.findViewById<View>(R.id.iv_next).isEnabled)
    }

    @Test
    fun theHeaderAndArrowsFollowTheMatchdayPagedTo() {
        // No matches are needed, since this test checks only the header and the arrows.
        val main = openCalendar(data, """{"data":[]}""")
        val header = main.findViewById<TextView>(R.id.tv_header_title)
        val (prev, next) = main.findViewById<View>(R.id.iv_prev) to main.findViewById<View>(R.id.iv_next)

        // From matchday 3, Next goes to 4, the last of 4, so Next turns disabled.
        next.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Jornada 4", header.text.toString())
        assertFalse(next.isEnabled)
        // Going back to 3 enables both arrows again.
        prev.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Jornada 3", header.text.toString())
        assertTrue(prev.isEnabled && next.isEnabled)
    }

    @Test
    fun aRowsTeamsOpenTheirPages() {
        // Matchday 2 is served here because this test opens on it.
        serve("championships/c1/stages/s1/matchdays/2/matches", """{"data":[
            {"id":"m1","state":"finished","championship":"futbol","local":${team("t1", "Home")},"visitor":${team("t2", "Away")}}]}""")
        serve("teams/t1", """{"data":{"publicId":"home-1","name":{"known":"Home","abbr":"HOM"}}}""")
        serve("teams/t2", """{"data":{"publicId":"away-2","name":{"known":"Away","abbr":"AWA"}}}""")
        val (activity, fragment) = open(2)
        // The recording controller is what the destination and argument checks below read.
        val controller = recordingGraph(activity)
        // Each side's page is the team's public id, known once both teams have arrived.
        await(activity) { page(fragment)?.binding?.recyclerView?.let { rows ->
            rows.childCount == 1 && (rows.adapter as CalendarMatchAdapter).matches.single().matchUrl == "away-2" } == true }
        // The row's scoreboard binding gives access to its two clickable areas.
        val board = page(fragment)!!.binding.recyclerView.getChildAt(0).findViewById<ScoreBoardView>(R.id.sbv_scoreboard).binding!!

        // The match container opens the local team's dashboard with its public id "home-1".
        board.matchContainer.performClick()
        assertEquals(R.id.dashboard, controller.currentDestination!!.id)
        assertEquals("home-1", controller.currentBackStackEntry!!.arguments!!.getString("EXTRA_TEAMS_ID"))
        // The action button opens the visitor's, "away-2", as the new top of the back stack.
        board.actionButton.performClick()
        assertEquals("away-2", controller.currentBackStackEntry!!.arguments!!.getString("EXTRA_TEAMS_ID"))
    }

    @Test
    fun theFirstMatchdayHasNoPreviousAndAnUnservedOneShowsNoMatches() {
        // Nothing is served for matchday 1's matches, so the page has no data to show.
        val (activity, fragment) = open(1)

        // Waits until loading is over, matches is still null, the progress bar is hidden and the
        // header is visible.
        await(activity) { page(fragment)?.let { !it.viewModel.loading.value && it.viewModel.matches.value == null &&
            it.binding.progressBar.visibility == View.GONE } == true &&
            activity.findViewById<View>(R.id.ll_match_day_header).visibility == View.VISIBLE }
        assertEquals("Jornada 1", activity.findViewById<TextView>(R.id.tv_header_title).text.toString())
        // Matchday 1 has no previous matchday, so Prev is disabled and Next is enabled.
        assertFalse(activity.findViewById<View>(R.id.iv_prev).isEnabled)
        assertTrue(activity.findViewById<View>(R.id.iv_next).isEnabled)
        val page = page(fragment)!!
        assertEquals(1, page.requireArguments().getInt("MATCH_DAY"))
        // An unserved matchday leaves the adapter with zero items and no progress bar.
        assertEquals(0, page.binding.recyclerView.adapter!!.itemCount)
        assertEquals(View.GONE, page.binding.progressBar.visibility)
    }
}
