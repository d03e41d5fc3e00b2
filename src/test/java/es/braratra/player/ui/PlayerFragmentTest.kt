package es.braratra.player.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import config.FeatureFlags
import es.braratra.intermediate_team_pages.ui.dashboard.DashboardMainFragment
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
 * A player's page, opened as the navigator opens it (go_to_dashboard with EXTRA_PLAYER_ID): the served
 * player with its club, and its data sheet once the club and national team have arrived.
 */
@RunWith(RobolectricTestRunner::class)
class PlayerFragmentTest {

    private val data: File = Files.createTempDirectory("standin").toFile()
    private lateinit var server: StandInServer

    @Before
    fun start() {
        // The general settings are given before any fragment is built, so the first read of the
        // config finds them.
        server = StandInServer.start(data)
        FeatureFlags.config.setValues(mapOf("general" to
            """{"common":{"updateLiveScores":30,"checkVideoUrl":"https://videos.example/check/%ACCOUNT%/%ID%",
                "urlPrefix":{"resultsApi":"https://results-backend.example/v2/services/results"}}}"""))
    }

    @After
    fun stop() {
        server.stop()
    }

    /**
     * Writes an answer at the scores API path the player and team requests are expected to reach.
     */
    private fun serve(path: String, json: String) = File(data, "api.scores.example/v2/football/$path").apply { parentFile.mkdirs() }.writeText(json)

    /**
     * Collects every TextView's text in the tree, depth first, so assertions can check what is on
     * screen without knowing the layout.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Up to 200 rounds of idling with 20 ms sleeps, about 4 s. It returns quietly if the condition
     * never holds, and the cast or assertion after it then fails.
     */
    private fun idle(until: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun aServedPlayerAndItsDataSheetAreShown() {
        // The club comes by the href in _links, to teams/t3, and the national team by its id, n1,
        // so both team files are served too.
        serve("players/p9", """{"data":{"id":"p9","publicId":"pub9","name":{"internal":"Pedri","known":"Pedro González"},
            "jerseyNum":8,"rol":"centrocampista","slug":"pedri","birthDate":"2002-11-25","_links":{"club":{"href":"/v2/football/teams/t3"}},
            "team":{"national":{"team":"n1","games_played":20}}}}""")
        serve("teams/t3", """{"data":{"color":"#AA0000","publicId":"home-fc","name":{"known":"Home FC","abbr":"HOM"},"images":{"size_large":""}}}""")
        serve("teams/n1", """{"data":{"color":"#0000AA","publicId":"nation","name":{"known":"Nation","abbr":"NAT"},"images":{"size_large":""}}}""")

        val main = DashboardMainFragment().apply {
            // The directions' arguments with the player id added, as the navigator passes them to
            // the dashboard.
            arguments = GoToDashboardDirections("").getArguments().apply { putString("EXTRA_PLAYER_ID", "p9") }
        }
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, main).commitNow()
        idle { main.childFragmentManager.findFragmentById(R.id.dashboard__container__buttons) != null }
        val player = main.childFragmentManager.findFragmentById(R.id.dashboard__container__buttons) as PlayerFragment
        // The club's name comes from a second request, so waiting for it means the cover is
        // complete.
        idle { player.viewModel.player.value?.localTeamName == "Home FC" }

        val cover = texts(player.requireView())
        assertTrue(cover.toString(), cover.containsAll(listOf("Pedri", "Pedro González", "8", "Home FC")))

        // The first button replaces the cover with the data sheet in the same child container.
        player.binding.firstButton.performClick()
        idle { (main.childFragmentManager.findFragmentById(R.id.dashboard__container__buttons) as? PlayerDetailFragment)
            ?.viewModel?.player?.value != null }
        val detail = main.childFragmentManager.findFragmentById(R.id.dashboard__container__buttons) as PlayerDetailFragment
        // RecyclerView creates no children until it is measured and laid out, so texts() would
        // find nothing without this.
        val list = detail.binding.recyclerView.apply { measure(0, 0); layout(0, 0, 1000, 2000) }
        val sheet = texts(list)
        // The role and the international caps with the national team's name.
        assertTrue(sheet.toString(), sheet.containsAll(listOf("Date of birth", "25/11/2002", "Position", "International caps", "20 (Nation)")))
        assertEquals("Pedri: data sheet", main.title)
    }

    @Test
    fun aPlayerWithoutABirthDateIsShown() {
        // No birth date and no national team, so the cover must still show when those fields are
        // absent.
        serve("players/p7", """{"data":{"id":"p7","publicId":"pub7","name":{"internal":"Gavi","known":"Pablo Gavira"},
            "jerseyNum":6,"rol":"centrocampista","slug":"gavi","_links":{"club":{"href":"/v2/football/teams/t3"}}}}""")
        serve("teams/t3", """{"data":{"color":"#AA0000","publicId":"home-fc","name":{"known":"Home FC","abbr":"HOM"},"images":{"size_large":""}}}""")

        val main = DashboardMainFragment().apply {
            arguments = GoToDashboardDirections("").getArguments().apply { putString("EXTRA_PLAYER_ID", "p7") }
        }
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, main).commitNow()
        idle { main.childFragmentManager.findFragmentById(R.id.dashboard__container__buttons) != null }
        val player = main.childFragmentManager.findFragmentById(R.id.dashboard__container__buttons) as PlayerFragment
        // Only the club is served here; its name is again the sign that loading is done.
        idle { player.viewModel.player.value?.localTeamName == "Home FC" }

        val cover = texts(player.requireView())
        assertTrue(cover.toString(), cover.containsAll(listOf("Gavi", "Pablo Gavira", "6", "Home FC")))
    }
}
