/*
 * Feeds a ViewPager2 with pageCount calendar pages, one per matchday. Each page is a new
 * CalendarFragmentItem built from the host fragment's championship and stage ids and from a copy
 * of the groups list.
 */
package calendar.match

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import calendar.model.GroupViewEntity
import es.braratra.newcalendar.ui.CalendarFragment
import es.braratra.newcalendar.ui.CalendarFragmentItem

class CalendarPagerAdapter(
    fragment: CalendarFragment,
    private val pageCount: Int,
    private val groups: List<GroupViewEntity>
) : FragmentStateAdapter(fragment) {

    // Fragmento padre del que se leen el campeonato y la fase
    private val hostFragment: CalendarFragment = fragment

    override fun getItemCount(): Int = pageCount

    override fun createFragment(position: Int): Fragment {
        // The ids are read each time a page is created, so a page gets the values current at that
        // moment.
        val champId = hostFragment.championshipId
        val stageId = hostFragment.stageId
        // Every page receives its own ArrayList copy of the groups.
        val groupsList = ArrayList(groups)
        // posición 0 es MD 1
        return CalendarFragmentItem.newInstance(
            champId,
            stageId,
            position + 1,
            groupsList
        )
    }
}
