/*
 * Hosts the app's navigation graph in a bare FragmentActivity, started on the competition hub for
 * championship c1, with requests answered from files under data by the StandInServer. tapHubButton
 * serves the championship with a chosen classification link and taps a hub button by its label.
 * await repeatedly idles and lays out the screen until lists have rows. Assertions read table rows
 * by child position, so the indexes depend on the order the adapters build: spaces, group headers,
 * then teams.
 */
package es.braratra.classification.ui

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import es.eltavia.prisacom.`as`.R
import java.io.File
import java.nio.file.Files
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/** The competition hub's calendar and classification buttons, and the classification they lead to. */
@RunWith(RobolectricTestRunner::class)
class ClassificationFragmentTest {

    /**
     * The server starts when the instance is built and stops after each test. A new instance per
     * test gives each test its own directory.
     */
    private val data: File = Files.createTempDirectory("standin").toFile()
    private val server = StandInServer.start(data)

    @After
    fun stop() = server.stop()

    private fun serve(path: String, json: String) =
        File(data, "api.scores.example/v2/football/$path").apply { parentFile.mkdirs() }.writeText(json)

    /**
     * points fills both the won count and the points; played 3, drawn 0, lost 1, goals 5 for and 2
     * against are fixed. For example, row("t1", 1, 9, 2) yields figures 3, 9, 0, 1, 5, 2.
     */
    private fun row(team: String, position: Int, points: Int, change: Int) =
        """{"team":"$team","position":$position,"changePosition":$change,"total":{"played":3,"won":$points,"drawn":0,"lost":1,"goalsFor":5,"goalsAgainst":2,"points":$points}}"""

    /** Idles the main looper, laying the screen out, until [done] holds (or about four seconds pass). */
    private fun await(activity: FragmentActivity, done: () -> Boolean) {
        // On timeout await returns without failing, leaving the caller's next assertion to fail.
        // The measure and layout each round let RecyclerViews create the child rows that done
        // counts.
        val root = activity.window.decorView
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 1920)
            if (done()) return
            Thread.sleep(20)
        }
    }

    /** The main screen's graph, opened on the served championship's hub, and the button labelled [label] tapped. */
    private fun tapHubButton(classifications: String, label: String): Pair<FragmentActivity, NavController> {
        serve("championships/c1/index", """{"data":{"id":"c1","name":"League","activeData":{"stage":"s1","matchday":7},
            "_links":{"lastClassifications":{"href":"$classifications"},"matches":{"href":"m"}}}}""")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setContentView(FrameLayout(activity).apply { id = R.id.nav_host_fragment })
        val host = NavHostFragment()
        // Making the host the primary navigation fragment routes the later back press to the nav
        // back stack.
        activity.supportFragmentManager.beginTransaction().add(R.id.nav_host_fragment, host).setPrimaryNavigationFragment(host).commitNow()
        // Starting at competition with ID c1 as start arguments opens the hub for the served
        // championship.
        val graph = host.navController.navInflater.inflate(R.xml.nav_graph).apply { setStartDestination(R.id.competition) }
        host.navController.setGraph(graph, Bundle().apply { putString("ID", "c1") })
        val buttons = { activity.findViewById<RecyclerView>(R.id.rvCompetitionButtons) }
        // first throws NoSuchElementException when no laid-out button carries the label.
        await(activity) { (buttons()?.childCount ?: 0) > 0 }
        (0 until buttons().childCount).map { buttons().getChildAt(it).findViewById<TextView>(R.id.bItem) }
            .first { it.text == label }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return activity to host.navController
    }

    @Test
    fun theHubsClassificationButtonShowsTheServedTable() {
        serve("championships/c1/classifications", """{"data":[{"group":0,"data":[${row("t1", 1, 9, 2)},${row("t2", 2, 6, -1)}]}]}""")
        serve("teams/t1", """{"data":{"publicId":"one","name":{"known":"First Club","abbr":"FIR"}}}""")
        serve("teams/t2", """{"data":{"publicId":"two","name":{"known":"Second Club","abbr":"SEC"}}}""")
        val (activity, nav) = tapHubButton("v2/football/championships/c1/classifications", "Classification")

        assertEquals(R.id.classification, nav.currentDestination?.id)
        val teams = { activity.findViewById<RecyclerView>(R.id.second_recycler_view) }
        await(activity) { (teams()?.childCount ?: 0) >= 4 }
        // one group: a leading space and the group's header, its two teams, a closing space
        assertEquals(5, teams().adapter!!.itemCount)
        fun text(list: RecyclerView, row: Int, id: Int) = list.getChildAt(row).findViewById<TextView>(id).text.toString()
        // Row 2 is t1: position 1, abbreviation FIR from its served team file, 9 points and a
        // change of 2.
        assertEquals(listOf("1", "FIR", "9", "2"), listOf(R.id.tv_position, R.id.tv_name, R.id.tv_points, R.id.tv_change_position).map { text(teams(), 2, it) })
        // Row 3 is t2, whose change of -1 shows as 1 with the down arrow visible.
        assertEquals(listOf("SEC", "1"), listOf(R.id.tv_name, R.id.tv_change_position).map { text(teams(), 3, it) })
        assertEquals(View.VISIBLE, teams().getChildAt(3).findViewById<View>(R.id.iv_down_arrow).visibility)
        val figures = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // Row 2 of the figures list holds t1's played, won, drawn, lost, goals for and goals
        // against.
        assertEquals(listOf("3", "9", "0", "1", "5", "2"), listOf(R.id.stat1, R.id.stat2, R.id.stat3, R.id.stat4, R.id.stat5, R.id.stat6).map { text(figures, 2, it) })
        assertEquals(View.GONE, activity.findViewById<View>(R.id.loader).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.tv_group_name).visibility)
    }

    @Test
    fun groupsAreNamedFromTheStageAndTheCalendarButtonOpensTheActiveMatchday() {
        // The link now points at stage s1, so the stage index is served too; it names groups 1 and
        // 2 as A and B.
        serve("championships/c1/stages/s1/classifications", """{"data":[{"group":1,"data":[${row("t1", 1, 9, 0)}]},{"group":2,"data":[${row("t2", 1, 6, 0)}]}]}""")
        serve("championships/c1/stages/s1/index", """{"data":{"id":"s1","matchdays":7,"groups":[{"id":1,"name":"A"},{"id":2,"name":"B"}]}}""")
        val (activity, nav) = tapHubButton("v2/football/championships/c1/stages/s1/classifications", "Classification")

        val teams = { activity.findViewById<RecyclerView>(R.id.second_recycler_view) }
        await(activity) { (teams()?.adapter?.itemCount ?: 0) > 0 && teams().childCount > 0 }
        // two groups, each a header, its team and a space; an unserved team keeps an empty name
        assertEquals(6, teams().adapter!!.itemCount)
        // Row 0 is group 1's header; row 1 is t1, whose team file is not served this time.
        assertEquals("Group A", teams().getChildAt(0).findViewById<TextView>(R.id.tv_group_name).text.toString())
        assertEquals("", teams().getChildAt(1).findViewById<TextView>(R.id.tv_name).text.toString())
        val title = activity.findViewById<TextView>(R.id.tv_group_name)
        assertEquals(View.VISIBLE to "A", title.visibility to title.text.toString())

        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.competition, nav.currentDestination?.id)
        await(activity) { (activity.findViewById<RecyclerView>(R.id.rvCompetitionButtons)?.childCount ?: 0) > 0 }
        val buttons = activity.findViewById<RecyclerView>(R.id.rvCompetitionButtons)
        (0 until buttons.childCount).map { buttons.getChildAt(it).findViewById<TextView>(R.id.bItem) }.first { it.text == "Calendar" }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.calendar, nav.currentDestination?.id)
        val args = nav.currentBackStackEntry!!.arguments!!
        // The calendar button passes the championship id plus activeData's stage s1 and matchday
        // 7.
        assertEquals(listOf("c1", "s1", 7), listOf(args.getString("CHAMPIONSHIP_ID"), args.getString("STAGE_ID"), args.getInt("MATCH_DAY")))
    }
}
