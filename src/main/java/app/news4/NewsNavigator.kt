package app.news4

import app.gallery.PhotoGalleryContainer
import app.share.KeyValueStore
import es.braratra.analytics.detail.DetailAnalyticsData
import es.braratra.newsdetail.ui.model.NewsPagerListVO
import es.braratra.sdosproject.ui.news.fragment.CoverTabFragment

/**
 * Several arguments may be null, such as openArticle's author fields, position, isWebView and
 * extras. Implementations must accept that.
 */
interface NewsNavigator {

    fun trackClick(category: String, action: String)

    fun openDetail(id: String, title: String)

    /**
     * This may return null, so callers must handle the case where no tab fragment comes back.
     */
    fun createCoverTab(
        id: String,
        title: String,
        body: String,
        photo: String,
        date: String,
        category: String,
        author: String
    ): CoverTabFragment?

    fun openArticle(
        id: String,
        photo: String,
        authorName: String?,
        authorAvatar: String?,
        position: Int?,
        publicationDate: String,
        sectionName: String,
        sectionTag: String,
        title: String,
        url: String,
        sharedUrl: String,
        isWebView: Boolean?,
        subTitle: String,
        contentType: String,
        extras: java.util.ArrayList<*>?
    )

    fun openShare(prefs: KeyValueStore, url: String, title: String)

    fun openGallery(
        galleryContainer: PhotoGalleryContainer,
        readerList: List<String>,
        title: String,
        subtitle: String
    )
    fun refresh()

    fun openSection(entity: String)

    fun openNewsPager(
        analyticsData: DetailAnalyticsData,
        sectionName: String,
        sectionTag: String,
        title: String,
        newPagerVO: NewsPagerListVO,
        friendlyUrl: String
    )

    /**
     * The action is nullable, so implementations must cope with being called without one.
     */
    fun openUrl(action: String?)

    fun close()

    fun hideLoading()

}
