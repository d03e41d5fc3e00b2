package es.braratra.intermediate_team_pages.ui.dashboard

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import config.FeatureFlags
import es.braratra.sdosproject.NavDirectionsFactory.GoToDashboardDirections
import es.eltavia.prisacom.`as`.R
import java.io.File
import java.nio.file.Files
import org.junit.After
import org.junit.Assert.assertEquals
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
        FeatureFlags.config.setValues(mapOf("general" to
            """{"common":{"updateLiveScores":30,"checkVideoUrl":"https://videos.example/check/%ACCOUNT%/%ID%",
                "urlPrefix":{"resultsApi":"https://results-backend.example/v2/services/results/"}}}"""))
    }

    @After
    fun stop() {
        server.stop()
    }

    private fun open(teamId: String): DashboardMainFragment {
        val fragment = DashboardMainFragment().apply { arguments = GoToDashboardDirections(teamId).getArguments() }
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (fragment.viewModel.state.value !is DashboardState.Loading) return fragment
            Thread.sleep(20)
        }
        return fragment
    }

    @Test
    fun aServedTeamShowsItsNameAndSquad() {
        File(data, "results-backend.example/v2/services/results/team/T1/index").apply { parentFile.mkdirs() }.writeText(
            """{"fileData":{"id":"t1","image":"/crest.png"},"generalData":{"id":"Home FC","name":"Spain","injured":"#112233"},
               "players":{"p1":{"name":"Ann Keeper","yellowCards":"portero","redCards":"1"},
                          "p2":{"name":"Bo Striker","yellowCards":"delantero","redCards":"9"}}}""")
        val view = open("t1").requireView()
        repeat(100) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

        assertEquals("Home FC", view.findViewById<TextView>(R.id.dashboard__name).text.toString())
        assertEquals("Spain", view.findViewById<TextView>(R.id.dashboard__country).text.toString())
        val squad = view.findViewById<RecyclerView>(R.id.team_player__list)
        squad.measure(0, 0); squad.layout(0, 0, 1000, 2000)
        val rows = (0 until squad.childCount).map { squad.getChildAt(it) }
            .map { row -> ((row as? TextView) ?: row.findViewById(R.id.plantilla__label__name)).text.toString() }
        assertEquals(listOf("Goalkeepers", "Ann Keeper", "Forwards", "Bo Striker"), rows)
    }

    @Test
    fun anUnservedTeamShowsTheError() {
        val fragment = open("t2")
        assertEquals(DashboardState.Error, fragment.viewModel.state.value)
        assertEquals(View.VISIBLE, fragment.binding.errorView.visibility)
        assertEquals(View.GONE, fragment.binding.loadingView.visibility)
    }
}
