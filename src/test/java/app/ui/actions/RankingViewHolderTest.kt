/*
 * Inflates ranking_les_layout in a plain AppCompatActivity and wraps its views by hand in a
 * RankingItemBinding. It then binds a GalleryViewEntity whose title equals its description and
 * whose rows are a header followed by two team rows. After a forced measure and layout, it checks
 * which texts are hidden and what each ranking row shows.
 */
package app.ui.actions

import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import app.binding4.RankingItemBinding
import app.les.ViewEntity
import app.les.mapper.Region
import app.les.model.RankingTeamBusiness
import app.les2.HeaderStyle
import app.les2.Language
import app.model.RowItem
import es.eltavia.prisacom.`as`.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RankingViewHolderTest {

    /**
     * abbrev fills three arguments and pos two; apart from pts, the remaining values are the same
     * for every team.
     */
    private fun team(pos: Int, abbrev: String, pts: Int) =
        RankingTeamBusiness(pos, null, null, abbrev, abbrev, abbrev, null, pos, null, pts, 10, 6, 2, 2, null, null)

    @Test
    fun rankingCardHidesARepeatedTitleAndListsTheHeaderThenTheTeams() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val view = LayoutInflater.from(activity).inflate(R.layout.ranking_les_layout, null, false)
        // The binding is built from views found in the inflated card. The cast throws if the
        // layout's root is not a CardView.
        val binding = RankingItemBinding(
            view as CardView, view.findViewById(R.id.author_header), view.findViewById(R.id.ivPinned),
            view.findViewById(R.id.rvRanking), view.findViewById(R.id.tvDescription), view.findViewById(R.id.tvTitle)
        )
        // Attaching the card to the activity puts it in a window, so the layout pass below can
        // give the inner list its children.
        activity.setContentView(view)
        val rows = listOf(
            RowItem.HeaderRow(activity, Language.ES),
            RowItem.ResultRow(team(1, "RMA", 30), true),
            RowItem.ResultRow(team(2, "FCB", 28), false)
        )
        // Title and description are the same string. That is the case in which the title is
        // expected to hide.
        val entity = ViewEntity.GalleryViewEntity("1", "e", "Clasificación", "Clasificación", rows, false)

        // Binds with a HeaderStyle carrying null and Region.AS, then idles the looper so posted
        // work runs before the measure.
        RankingViewHolder(binding).bind(entity, HeaderStyle(null, Region.AS))
        shadowOf(Looper.getMainLooper()).idle()
        // The height is AT_MOST 4000, so the card takes only what it needs. Laying it out makes
        // the list create its rows.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        view.layout(0, 0, 1080, 4000)

        // The title repeats the description, so only the description shows.
        assertEquals(View.GONE, binding.title.visibility)
        assertEquals(View.VISIBLE, binding.tvDescription.visibility)
        // Row 0 is the column header, then one row per team with its points.
        val list = binding.rvRanking
        // Three children: the header row and the two team rows, all fitting within the height.
        assertEquals(3, list.childCount)
        // The header row's points column reads PTS.
        assertEquals("PTS", list.getChildAt(0).findViewById<TextView>(R.id.pointsText).text.toString())
        assertEquals("RMA", list.getChildAt(1).findViewById<TextView>(R.id.teamText).text.toString())
        // The third child is FCB's row, with the 28 points passed to team().
        assertEquals("28", list.getChildAt(2).findViewById<TextView>(R.id.pointsText).text.toString())
    }
}
