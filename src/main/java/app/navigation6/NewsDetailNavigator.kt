/*
 * Declares opening a news detail pager and a cover section. Its nested factory returns the
 * concrete implementation, so callers can also reach its toolbar setup.
 */
package app.navigation6

import android.app.Activity
import es.braratra.analytics.detail.DetailAnalyticsData
import es.braratra.newsdetail.ui.model.NewsPagerListVO
import es.braratra.sdosproject.data.vo.news.CoverSectionVO

interface NewsDetailNavigator {
    fun openNewsDetail(analyticsData: DetailAnalyticsData, newsPager: NewsPagerListVO)
    fun openCoverSection(coverSectionVO: CoverSectionVO)

    interface NewsDetailNavigatorFactory {
        fun create(activity: Activity): NewsDetailNavigatorImpl
    }

}
