/*
 * Declares the three moves a detail screen needs: opening a link with stored session data, opening
 * a news detail, and opening a live view.
 */
package app.navigation6

import es.braratra.analytics.detail.DetailAnalyticsData
import es.braratra.newsdetail.ui.model.NewsPagerListVO
import es.braratra.sdosproject.data.vo.onlive.OnliveConfigVO
import app.share.KeyValueStore

interface DetailNavigation {

    fun showLink(url: String?, photoGalleryBo: KeyValueStore)

    fun openDetail(itemId: String, title: String, state: DetailAnalyticsData, newsPagerListVO: NewsPagerListVO)

    fun openOnlive(onLiveConfigVO: OnliveConfigVO, section: String)
}
