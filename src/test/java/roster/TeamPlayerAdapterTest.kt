/*
 * Drives TeamPlayerAdapter by hand, with no RecyclerView: each holder is created from the view
 * type of its position, then bound at that position, while the listener collects taps in a list.
 * Views are inflated into a FrameLayout that lives in a real FragmentActivity. The second test
 * adds the navigator's empty fragment to the activity's content view and reads the title from the
 * resulting hierarchy.
 */
package roster

import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.navigation6.DashboardNavigator
import es.braratra.intermediate_team_pages.ui.team_player.TeamPlayerData
import es.braratra.intermediate_team_pages.ui.team_player.TeamPlayerListener
import es.eltavia.prisacom.`as`.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The squad list's rows (a position heading from its key, a player with name and number, a tap
 * handed to the listener; an unknown position is refused) and the dashboard's empty tab, as
 * DashboardNavigator builds it, showing its title.
 */
@RunWith(RobolectricTestRunner::class)
class TeamPlayerAdapterTest {

    /**
     * JUnit builds a new instance for each test, so each test gets its own activity, already set
     * up and able to inflate views.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @Test
    fun squadRowsShowPositionsAndPlayersAndReportTaps() {
        val tapped = mutableListOf<TeamPlayerData.Player>()
        val adapter = TeamPlayerAdapter(object : TeamPlayerListener {
            override fun onPlayerSelected(player: TeamPlayerData.Player) {
                tapped.add(player)
            }
        })
        val player = TeamPlayerData.Player("p1", "Courtois", "1", "")
        // The items are a goalkeeper heading at position 0, the player at 1, and at 2 a section
        // whose key the test expects the adapter to refuse.
        adapter.items = listOf(TeamPlayerData.Section("portero"), player, TeamPlayerData.Section("entrenador"))
        val parent = FrameLayout(activity)

        // The view type for position 0 decides which holder is built; the heading holder's
        // itemView is expected to be a bare TextView.
        val heading = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0))
        adapter.onBindViewHolder(heading, 0)
        assertEquals("Goalkeepers", (heading.itemView as TextView).text.toString())

        val row = adapter.onCreateViewHolder(parent, adapter.getItemViewType(1))
        adapter.onBindViewHolder(row, 1)
        assertEquals("Courtois", row.itemView.findViewById<TextView>(R.id.plantilla__label__name).text.toString())
        assertEquals("1", row.itemView.findViewById<TextView>(R.id.plantilla__label__number).text.toString())
        // performClick runs the row's listener synchronously, so the tap is recorded before the
        // next assertion.
        row.itemView.performClick()
        assertEquals(listOf(player), tapped)

        // Binding position 2, the "entrenador" section, into the heading holder must throw rather
        // than show a heading it has no text for.
        assertThrows(IllegalStateException::class.java) { adapter.onBindViewHolder(heading, 2) }
    }

    @Test
    fun anEmptyDashboardTabShowsItsTitle() {
        val fragment = DashboardNavigator(activity).createEmptyFragment("Squad")
        // commitNow runs the transaction at once, so the fragment's view is attached before
        // findViewById runs.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        assertEquals("Squad", activity.findViewById<TextView>(R.id.dashboard_empty__title).text.toString())
    }
}
