/*
 * Navigates from news screens to the detail pager or to a cover section, and binds a toolbar. All
 * three use one lazily found nav controller of the activity.
 */
package app.navigation6

import android.app.Activity
import androidx.appcompat.widget.Toolbar
import androidx.navigation.findNavController
import androidx.navigation.ui.NavigationUI
import es.eltavia.prisacom.`as`.R
import es.braratra.analytics.detail.DetailAnalyticsData
import es.braratra.newsdetail.ui.model.NewsPagerListVO
import es.braratra.sdosproject.data.vo.news.CoverSectionVO
import es.braratra.sdosproject.NavDirectionsFactory

class NewsDetailNavigatorImpl(private val activity: Activity) : NewsDetailNavigator {

    /**
     * The controller is resolved on the first navigation or setupToolbar call. The nav host must
     * exist by then, or findNavController throws IllegalStateException.
     */
    private val navController by lazy { activity.findNavController(R.id.nav_host_fragment) }

    override fun openNewsDetail(analyticsData: DetailAnalyticsData, newsPager: NewsPagerListVO) {
        // Only the analytics data and the pager are supplied here. The other detail arguments are
        // fixed as null, empty strings or false.
        val action = NavDirectionsFactory.GoToDetailDirections(
            analyticsData,
            null,
            null,
            "",
            newsPager,
            false,
            ""
        )
        navController.navigate(action)
    }

    override fun openCoverSection(coverSectionVO: CoverSectionVO) {
        // Only the section's title and areaId are passed on.
        val action = NavDirectionsFactory.GoToSectionDirections(
            coverSectionVO.title,
            coverSectionVO.areaId
        )
        navController.navigate(action)
    }

    fun setupToolbar(toolbar: Toolbar) {
        NavigationUI.setupWithNavController(toolbar, navController)
    }

    class NewsDetailNavigatorProvider : NewsDetailNavigator.NewsDetailNavigatorFactory {
        override fun create(activity: Activity): NewsDetailNavigatorImpl {
            return NewsDetailNavigatorImpl(activity)
        }
    }
}
