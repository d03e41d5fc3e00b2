package es.braratra.results.ui.fragment

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/** The results tab: the week's days, a served day's results, and the sport filter that reloads them. */
@RunWith(RobolectricTestRunner::class)
class ResultFragmentTest {

    private val data: File = Files.createTempDirectory("standin").toFile()
    private val server = StandInServer.start(data)

    @After
    fun stop() = server.stop()

    private fun rowIds(viewModel: ResultViewModel): List<String>? =
        (viewModel.resultEvents.value as? RenderResult.Rendered)?.items?.map {
            when (it) {
                is Result.ResultFootballCompetition -> it.id
                is Result.ResultFootballEvent -> it.id
                is Result.ResultTennisCompetition -> it.id
                is Result.ResultTennisEvent -> it.id
                else -> it.toString()
            }.orEmpty()
        }

    private fun awaitRows(viewModel: ResultViewModel, expected: List<String>) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (rowIds(viewModel) == expected) return
            Thread.sleep(20)
        }
        assertEquals(expected, rowIds(viewModel))
    }

    @Test
    fun theServedDayIsLoadedAndTheSportFilterReloadsIt() {
        FeatureFlags.config.setValues(mapOf("general" to
            """{"common":{"urlPrefix":{"resultsApi":"https://results-backend.example/v2/services/results"}}}"""))
        File(data, "results-backend.example/v2/services/results").apply { parentFile.mkdirs() }
            .writeText("""{"results":[
              {"sport":"football","_id":"f1","competition":{"name":"League"},
               "events":[{"id":"m1","local":{"name":"Reds"},"visitor":{"name":"Blues"}}]},
              {"sport":"tennis","_id":"t1","competition":{"name":"Open"},
               "events":[{"id":"x1","local":{"name":"Ann"},"visitor":{"name":"Bea"}}]}]}""")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = ResultFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val viewModel = ViewModelProvider(fragment.viewModelStore, fragment.viewModelFactory)[ResultViewModel::class.java]

        // Today, the seven coming days, then the seven past ones.
        val days = activity.findViewById<RecyclerView>(R.id.cover_tab_days)
        assertEquals(15, days.adapter!!.itemCount)
        days.measure(0, 0); days.layout(0, 0, 2000, 100)
        assertEquals("Hoy", days.getChildAt(0).findViewById<TextView>(R.id.my_zone_top_button).text.toString())
        awaitRows(viewModel, listOf("f1", "m1", "t1", "x1"))

        activity.findViewById<View>(R.id.result_title).performClick()
        val sports = activity.findViewById<RecyclerView>(R.id.sport_recycler).apply { measure(0, 0); layout(0, 0, 1000, 2000) }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.container_sport_list).visibility)
        sports.getChildAt(1).performClick()

        assertEquals("Football", activity.findViewById<TextView>(R.id.result_title).text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.container_sport_list).visibility)
        awaitRows(viewModel, listOf("f1", "m1"))
    }

    @Test
    fun tappingADayHighlightsItAndLoadsThatDay() {
        FeatureFlags.config.setValues(mapOf("general" to
            """{"common":{"urlPrefix":{"resultsApi":"https://results-backend.example/v2/services/results"}}}"""))
        val results = File(data, "results-backend.example/v2/services/results").apply { parentFile.mkdirs() }
        results.writeText("""{"results":[{"sport":"football","_id":"f1","competition":{"name":"League"},"events":[]}]}""")
        val tomorrow = java.time.LocalDate.now().plusDays(1).toString()
        File(results.parentFile, "results?day=$tomorrow&api_key=6EcLDvn2Tu6Ih1umWAzQ")
            .writeText("""{"results":[{"sport":"tennis","_id":"t2","competition":{"name":"Open"},
              "events":[{"id":"x2","local":{"name":"Ann"},"visitor":{"name":"Bea"}}]}]}""")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = ResultFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val viewModel = ViewModelProvider(fragment.viewModelStore, fragment.viewModelFactory)[ResultViewModel::class.java]
        awaitRows(viewModel, listOf("f1"))

        val days = activity.findViewById<RecyclerView>(R.id.cover_tab_days)
        days.measure(0, 0); days.layout(0, 0, 2000, 100)
        val tapped = days.getChildAt(1)
        assertEquals("Mañana", tapped.findViewById<TextView>(R.id.my_zone_top_button).text.toString())
        tapped.findViewById<View>(R.id.item_cover_background).performClick()

        assertEquals("Mañana", (days.adapter as app.peltavio.DaySelectorAdapter).daySelected)
        assertEquals(tomorrow, fragment.dayNumber)
        awaitRows(viewModel, listOf("t2", "x2"))
    }
}
