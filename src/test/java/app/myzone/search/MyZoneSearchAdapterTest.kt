/*
 * Binds one team item in MyZoneSearchAdapter by calling onCreateViewHolder and onBindViewHolder
 * directly, without a RecyclerView. It then checks the row's texts and the event its add icon
 * sends.
 */
package app.myzone.search

import android.widget.FrameLayout
import android.widget.TextView
import app.results.MyZoneInterestItem
import es.braratra.myzone.ui.models.MyZoneConfigurationTypeVo
import es.eltavia.prisacom.`as`.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The interest search list: a team row shows its name and sport, and tapping its icon asks to add it. */
@RunWith(RobolectricTestRunner::class)
class MyZoneSearchAdapterTest {

    @Test
    fun aTeamRowShowsItsNameAndItsIconAsksToAddIt() {
        val events = mutableListOf<SearchEvent>()
        val adapter = MyZoneSearchAdapter { events.add(it) }
        // The row title shows the third constructor value, RC, rather than the full name Real
        // Club.
        val team = MyZoneInterestItem("team-3", "Real Club", "RC", "real-club", "/tag/j/real-club/t/",
            MyZoneConfigurationTypeVo.TEAM, "team-3", "1", "Football", null, emptyList(), emptyList(), false)
        adapter.updateItems(listOf(team))

        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        val holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0))
        adapter.onBindViewHolder(holder, 0)
        assertEquals("RC", holder.itemView.findViewById<TextView>(R.id.team_title).text)
        assertEquals("Football", holder.itemView.findViewById<TextView>(R.id.team_sport).text)

        holder.itemView.findViewById<android.view.View>(R.id.img_add).performClick()
        // The add icon's click reports ItemClick with true, together with the bound item.
        assertEquals(listOf(SearchEvent.ItemClick(true, team)), events)
    }
}
