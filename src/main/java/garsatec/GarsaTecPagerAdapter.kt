/*
 * Supplies the pages of a tabbed interest feed: one page per Interest, led by an "all" page when
 * there are two or more interests. pageTabs holds the titles, and each page is a GarsaTecFragment
 * built with the interest keys it shows. With the all page present, index 0 shows every key and
 * index n shows tabs[n - 1]; with a single interest, index 0 shows that interest alone.
 */
package garsatec

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import es.braratra.analytics.myzone.MyZoneAnalytics
import es.braratra.comments.R
import es.braratra.data.model.myzone.MyZoneConfigurationTypeBo
import es.braratra.myzone.ui.home.mynews.ui.GarsaTecFragment
import app.model5.Interest
import listui.SavedStatePagerAdapter

class GarsaTecPagerAdapter(private val context: Context,
                                  fragmentManager: FragmentManager,
                                  private val tabs: List<Interest>,
                                  private val analytics: MyZoneAnalytics) :
    SavedStatePagerAdapter(fragmentManager, 1) {


    /**
     * With tabs of size 3 this list has 4 entries, the first being the all page; with size 1 it is
     * just that interest.
     */
    private val pageTabs = arrayListOf<Interest>().apply {
        val allTab = context.resources.getString(R.string.my_zone_my_news_all_tab)
        if (tabs.size > 1) add(
            Interest(
                allTab, allTab, allTab, false, null, "", MyZoneConfigurationTypeBo.UNKNOWN, "", "", 0
            )
        )
        tabs.forEach {
            add(it)
        }
    }

    private val allNewsIds = arrayListOf<String>()

    override fun getPageTitle(position: Int): String {
        val pageTitle = pageTabs[position]
        // Person and team tabs prefer their alias and fall back to the name when the alias is
        // null.
        return if (pageTitle.type == MyZoneConfigurationTypeBo.PERSON || pageTitle.type == MyZoneConfigurationTypeBo.TEAM) {
            pageTitle.alias ?: pageTitle.name
        } else {
            pageTitle.name
        }
    }

    override fun getCount() = pageTabs.size

    override fun getItem(position: Int): Fragment {
        // Refilled on each call with the keys of every interest, for the all page.
        allNewsIds.clear()
        allNewsIds += tabs.map { it.key }

        // Shifted by one because of the leading all page: position 2 gives tabs[1].
        val prevInterest = tabs.getOrNull(position - 1)
        return if (position != 0 && prevInterest != null) {
            val s = getPageTitle(position)
            // Sets the shared analytics key to this page's title before its fragment is made.
            analytics.analyticsKey = s
            GarsaTecFragment.newInstance(
                arrayListOf(prevInterest.key),
                analytics,
                pageTabs.getOrNull(position)?.name ?: ""
            )
        } else {
            // The all page is recognised by its name matching the all-tab string.
            if (pageTabs.first().name == context.resources.getString(R.string.my_zone_my_news_all_tab)) {
                GarsaTecFragment.newInstance(allNewsIds, analytics,
                        pageTabs.first().name)
            } else {
                GarsaTecFragment.newInstance(
                    arrayListOf(pageTabs.first().key),
                    analytics,
                    pageTabs.getOrNull(position)?.name ?: ""
                )
            }
        }
    }
}
