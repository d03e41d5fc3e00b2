/*
 * Exercises CompetitionFragment against championship and competition JSON written under
 * api.scores.example in the server's data directory. The first test reaches the hub through the
 * results tab helpers; the others attach the fragment to a bare FragmentActivity with an "ID"
 * argument. The expected buttons follow what is served: a championship with classification,
 * competition and matches links plus a served competition tag gets News, Calendar and
 * Classification. An unserved competition loses News, and empty links leave no adapter. Each wait
 * makes up to 200 rounds of idling the main looper and sleeping 20 ms.
 */
package es.braratra.competition.ui

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.shape.MaterialShapeDrawable
import es.braratra.results.ui.fragment.awaitResults
import es.braratra.results.ui.fragment.openResultsTab
import es.braratra.results.ui.fragment.serveTodaysResults
import es.braratra.tags.ui.fragment.TagsFragment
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
import standin.StandInServer

/** The competition hub, opened from the results tab: the served championship's name and buttons; its news button opens the competition's tag page. */
@RunWith(RobolectricTestRunner::class)
class CompetitionFragmentTest {

    private val data: File = Files.createTempDirectory("standin").toFile()
    /**
     * The server starts when the instance is built, so one runs per test and stop() ends it.
     */
    private val server = StandInServer.start(data)

    @After
    fun stop() = server.stop()

    /**
     * Writes json where the server's data directory maps the path under api.scores.example,
     * creating parent folders first.
     */
    private fun serve(path: String, json: String) =
        File(data, "api.scores.example/$path").apply { parentFile.mkdirs() }.writeText(json)

    @Test
    fun theServedChampionshipIsShownWithItsButtons() {
        serve("v2/football/championships/c1", """{"data":{"id":"c1","name":"League","activeData":{"stage":"s1","matchday":7},
            "_links":{"lastClassifications":{"href":"v2/football/championships/c1/classifications"},
                      "competition":{"href":"v2/football/competitions/k1"},"matches":{"href":"m"}}}}""")
        // The competition's tag is what the News button is expected to open as a TagsFragment.
        serve("v2/football/competitions/k1", """{"data":{"id":"k1","tag":"j_league_news"}}""")
        // Today's results carry a football entry for season c1, so the results tab's row leads to
        // championship c1.
        serveTodaysResults(data, """{"results":[{"sport":"football","_id":"f1","competition_season":"c1","competition":{"name":"League",
            "competition_season":{"id":"c1","slug":"league"}},"events":[{"id":"m1","local":{"name":"Reds"},"visitor":{"name":"Blues"}}]}]}""")
        // The results tab's competition row opens the hub.
        val activity = openResultsTab(data)
        // The first row of the results list is clicked.
        awaitResults(activity).getChildAt(0).performClick()

        var buttons: RecyclerView? = null
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            buttons = activity.findViewById(R.id.rvCompetitionButtons)
            // A non-null adapter is the signal that the championship has been bound.
            if (buttons?.adapter != null) break
            Thread.sleep(20)
        }
        // findFragment walks up from the buttons view to the CompetitionFragment that owns it.
        val fragment = FragmentManager.findFragment<CompetitionFragment>(buttons!!)
        val name = activity.findViewById<TextView>(R.id.tvCompetitionName)
        assertEquals("League", name.text.toString())
        // measure(0, 0) passes unspecified width and height, and layout then sets a 1000×1000 box
        // so button rows get created.
        buttons.measure(0, 0); buttons.layout(0, 0, 1000, 1000)
        val labels = (0 until buttons.childCount).map { buttons.getChildAt(it).findViewById<MaterialButton>(R.id.bItem) }
        assertEquals(listOf("News", "Calendar", "Classification"), labels.map { it.text.toString() })
        // The name reads on the app bar, each label on its button.
        val bar = (activity.findViewById<View>(R.id.ablCompetition).background as MaterialShapeDrawable).fillColor!!.defaultColor
        // Every text colour must reach at least 4.5:1 contrast on its background, the WCAG AA
        // minimum for normal text; buttons use their tint for the current drawable state.
        assertTrue((listOf(name to bar) + labels.map { it to it.backgroundTintList!!.getColorForState(it.drawableState, 0) })
            .all { (text, back) -> ColorUtils.calculateContrast(text.currentTextColor, back) >= 4.5 })

        // News is expected to show flNewsContainer and place a TagsFragment in it through the
        // fragment's child manager.
        labels[0].performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.flNewsContainer).visibility)
        assertTrue(fragment.childFragmentManager.findFragmentById(R.id.flNewsContainer) is TagsFragment)
    }

    @Test
    fun aChampionshipWhoseCompetitionIsNotServedShowsItsButtonsWithoutNews() {
        // Competition k3 is linked but never served, so the hub should still load without the News
        // button.
        serve("v2/football/championships/c3", """{"data":{"id":"c3","name":"Trophy","activeData":{"stage":"s1","matchday":2},
            "_links":{"lastClassifications":{"href":"v2/football/championships/c3/classifications"},
                      "competition":{"href":"v2/football/competitions/k3"},"matches":{"href":"m"}}}}""")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, CompetitionFragment().apply { arguments = bundleOf("ID" to "c3") }).commitNow()
        var buttons: RecyclerView? = null
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            buttons = activity.findViewById(R.id.rvCompetitionButtons)
            if (buttons?.adapter != null) break
            Thread.sleep(20)
        }
        assertEquals("Trophy", activity.findViewById<TextView>(R.id.tvCompetitionName).text.toString())
        buttons!!.measure(0, 0); buttons.layout(0, 0, 1000, 1000)
        // bItem is read as a TextView here, which also fits the MaterialButton used above.
        assertEquals(listOf("Calendar", "Classification"),
            (0 until buttons.childCount).map { buttons.getChildAt(it).findViewById<TextView>(R.id.bItem).text.toString() })
    }

    @Test
    fun aChampionshipWithoutLinksHasNoButtonsAndAMissingOneShowsNothing() {
        // A championship with an empty _links object.
        serve("v2/football/championships/c2", """{"data":{"id":"c2","name":"Cup","_links":{}}}""")
        // "none" has no file, so its title is expected to stay empty.
        for ((id, name) in listOf("c2" to "Cup", "none" to "")) {
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val fragment = CompetitionFragment().apply { arguments = bundleOf("ID" to id) }
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            val title = activity.findViewById<TextView>(R.id.tvCompetitionName)
            // A served title ends the loop early, so it may wait 200 rounds; the missing one must
            // run out its rounds, so it waits only 25.
            for (i in 0 until if (name.isEmpty()) 25 else 200) {
                shadowOf(Looper.getMainLooper()).idle()
                if (title.text.isNotEmpty()) break
                Thread.sleep(20)
            }
            assertEquals(name, title.text.toString())
            // Neither case is expected to set an adapter on the buttons list.
            assertEquals(null, activity.findViewById<RecyclerView>(R.id.rvCompetitionButtons).adapter)
        }
    }
}
