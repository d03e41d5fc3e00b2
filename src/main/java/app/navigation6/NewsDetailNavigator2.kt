/*
 * Opens the news detail pager from a list of news urls. Each url becomes a NewsVO and then a pager
 * item, and the item at position is marked as selected. The result is passed to the detail
 * destination along with analytics data built from the remaining arguments.
 */
package app.navigation6

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.findNavController
import app.article.NewsPagerItem
import app.binding6.BindingFactory
import app.newsdetail.model.NewsVO
import es.eltavia.prisacom.`as`.R
import es.braratra.analytics.detail.DetailAnalyticsData
import es.braratra.newsdetail.ui.model.NewsPagerListVO
import es.braratra.sdosproject.NavDirectionsFactory
import es.braratra.sdosproject.constants.NewsViewTypeEnum

class NewsDetailNavigator2(val activity: AppCompatActivity) {

    /**
     * Lazy, so the nav host is first looked up on the first openNewsPager call; the activity must
     * have its nav host by then.
     */
    val navController: Lazy<NavController> =
        lazy { activity.findNavController(R.id.nav_host_fragment) }
    fun openNewsPager(
        position: Int,
        title: String,
        newsList: ArrayList<String>,
        newsType: String?,
        from: String?,
        category: String?,
        tabUrl: String?,
        toolbar: String?
    ) {
        val newsListAux = ArrayList<NewsVO>(newsList.size)
        // Only urlNews is set on each NewsVO, so section, image and title below always fall back
        // to "".
        newsList.mapTo(newsListAux) { NewsVO(null as NewsViewTypeEnum?).apply { urlNews = it } }
        navController.value.currentBackStackEntry?.destination?.label
        // position must lie within newsList, or this throws IndexOutOfBoundsException.
        val newsVO = newsListAux[position]

        val selectedNews = NewsPagerItem(
            newsVO.urlNews,
            null,
            newsVO.section ?: "",
            newsVO.imageUrl ?: "",
            false,
            newsVO.title ?: "",
            emptyList()
        )
        val pagerItems = newsListAux.map {
            NewsPagerItem(
                it.urlNews,
                null,
                it.section ?: "",
                it.imageUrl ?: "",
                false,
                it.title ?: "",
                emptyList()
            )
        }
        val pagerNewsList =
            NewsPagerListVO(
                pagerItems,
                pagerItems.indexOf(selectedNews)
            )

        val analyticsData = DetailAnalyticsData(256, null, null, newsType, category, tabUrl, from)
        // title travels as urlResource and toolbar as trackingId, the pager list goes as
        // openGallery, and widget is fixed to true.
        navController.value.navigate(
            NavDirectionsFactory.GoToDetailDirections(
                data = analyticsData,
                urlResource = title,
                tag = "",
                trackingId = toolbar,
                openGallery = pagerNewsList,
                widget = true,
                newsList = ""
            )
        )

    }

    class Factory : BindingFactory {
        override fun createBinding(activity: AppCompatActivity): NewsDetailNavigator2 =
            NewsDetailNavigator2(activity)
    }
}
