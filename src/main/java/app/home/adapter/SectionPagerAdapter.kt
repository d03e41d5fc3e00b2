/*
 * Builds one page fragment per SubSectionVO for a ViewPager2 and picks the fragment kind from the
 * sub-section's type, model and friendlyPath. Calendar and classification types are checked first.
 * Other entries become a CMS render page or an RSS render page, and both of those receive the
 * toolbar title, icon and color passed to the constructor. The list is fixed when the adapter is
 * built, so the page count is its size.
 */
package app.home.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import es.braratra.calendar.ui.fragment.CalendarFragment
import es.braratra.newscover.ui.fragment.CapiCMSRenderFragment
import es.braratra.newscover.ui.fragment.CapiRSSRenderFragment
import es.braratra.newscover.ui.fragment.ClassificationFragment
import es.braratra.value.vo.SubSectionVO
import app.model.ScoreStatus

class SectionPagerAdapter(
    fragment: Fragment,
    private val list: List<SubSectionVO>,
    private val titleToolbar: String,
    private val toolbarColor: String,
    private val toolbarIcon: String
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        // ViewPager2 asks only for positions 0 until this size, so list[position] in
        // createFragment stays in range.
        return list.size
    }


    override fun createFragment(position: Int): Fragment {
        val subSection = list[position]

        //first we check if is calendar or classification
        when (subSection.type) {
            SubSectionVO.TYPE_CALENDAR -> {
                // A url containing "motor", such as ".../motor/...", gives the calendar type
                // "motor", while a null url or any other url gives "calendar".
                val calendarType = if (subSection.url?.contains("motor") == true) "motor" else "calendar"
                return CalendarFragment.getInstance(list[position], calendarType)
            }
            SubSectionVO.TYPE_CLASSIFICATION -> {
                return ClassificationFragment.getInstance(list[position])
            }
            else -> {
                // The CMS page takes priority over RSS: a CMS model, or a friendlyPath containing
                // "pages", picks the CMS page even when the path also contains "tags".
                return (subSection.model == ScoreStatus.CMS || subSection.friendlyPath.contains("pages")).let {
                    if (it) {
                        CapiCMSRenderFragment.getInstance(
                            list[position],
                            titleToolbar,
                            toolbarIcon,
                            toolbarColor
                        )
                    } else {
                        (subSection.model == ScoreStatus.RSS || subSection.friendlyPath.contains("tags")).let {
                            // An entry whose model is neither CMS nor RSS, and whose path has
                            // neither "pages" nor "tags", reaches the throw below.
                            if (it) {
                                CapiRSSRenderFragment.getInstance(
                                    list[position],
                                    titleToolbar,
                                    toolbarIcon,
                                    toolbarColor
                                )
                            } else {
                                throw Exception()
                            }
                        }
                    }
                }
            }
        }

    }
}
