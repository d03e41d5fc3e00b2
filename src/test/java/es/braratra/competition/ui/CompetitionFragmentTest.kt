package es.braratra.competition.ui

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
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

/** The competition hub: the served championship's name and buttons; its news button opens the competition's tag page. */
@RunWith(RobolectricTestRunner::class)
class CompetitionFragmentTest {

    private val data: File = Files.createTempDirectory("standin").toFile()
    private val server = StandInServer.start(data)

    @After
    fun stop() = server.stop()

    private fun serve(path: String, json: String) =
        File(data, "api.scores.example/$path").apply { parentFile.mkdirs() }.writeText(json)

    @Test
    fun theServedChampionshipIsShownWithItsButtons() {
        serve("v2/football/championships/c1", """{"data":{"id":"c1","name":"League","activeData":{"stage":"s1","matchday":7},
            "_links":{"lastClassifications":{"href":"v2/football/championships/c1/classifications"},
                      "competition":{"href":"v2/football/competitions/k1"},"matches":{"href":"m"}}}}""")
        serve("v2/football/competitions/k1", """{"data":{"id":"k1","tag":"j_league_news"}}""")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = CompetitionFragment().apply { arguments = bundleOf("ID" to "c1") }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        val buttons = activity.findViewById<RecyclerView>(R.id.rvCompetitionButtons)
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (buttons.adapter != null) break
            Thread.sleep(20)
        }
        assertEquals("League", activity.findViewById<TextView>(R.id.tvCompetitionName).text.toString())
        buttons.measure(0, 0); buttons.layout(0, 0, 1000, 1000)
        val labels = (0 until buttons.childCount).map { buttons.getChildAt(it).findViewById<TextView>(R.id.bItem) }
        assertEquals(listOf("News", "Calendar", "Classification"), labels.map { it.text.toString() })

        labels[0].performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.flNewsContainer).visibility)
        assertTrue(fragment.childFragmentManager.findFragmentById(R.id.flNewsContainer) is TagsFragment)
    }

    @Test
    fun aChampionshipWithoutLinksHasNoButtonsAndAMissingOneShowsNothing() {
        serve("v2/football/championships/c2", """{"data":{"id":"c2","name":"Cup","_links":{}}}""")
        for ((id, name) in listOf("c2" to "Cup", "none" to "")) {
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val fragment = CompetitionFragment().apply { arguments = bundleOf("ID" to id) }
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            val title = activity.findViewById<TextView>(R.id.tvCompetitionName)
            for (i in 0 until if (name.isEmpty()) 25 else 200) {
                shadowOf(Looper.getMainLooper()).idle()
                if (title.text.isNotEmpty()) break
                Thread.sleep(20)
            }
            assertEquals(name, title.text.toString())
            assertEquals(null, activity.findViewById<RecyclerView>(R.id.rvCompetitionButtons).adapter)
        }
    }
}
