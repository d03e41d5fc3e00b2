/*
 * Declares the actions a news screen hands to its host: click tracking, URL and error opening,
 * cover tab creation, navigation to articles, galleries, pagers, sections, sharing and settings,
 * plus refresh and close. The interface fixes only signatures and nullability; how each action
 * runs, and in what order, is left to the implementation.
 */
package app.news4

import app.gallery.PhotoGalleryContainer
import app.share.KeyValueStore
import es.braratra.analytics.detail.DetailAnalyticsData
import es.braratra.newsdetail.ui.model.NewsPagerListVO
import es.braratra.sdosproject.ui.news.fragment.CoverTabFragment

/**
 * Several arguments may be null, such as openArticle's pager fields, position and video fields.
 * Implementations must accept that.
 */
interface NewsNavigator {

    fun trackClick(id: String, title: String)

    /** Opens url in a Custom Tab. */
    fun showError(url: String?)

    /**
     * May return null, so callers must check the result; only backgroundColor may be omitted, and
     * every other argument is required.
     */
    fun createCoverTab(
        backgroundColor: String?,
        dataType: String,
        id: String,
        section: String,
        title: String,
        url: String,
        viewType: String
    ): CoverTabFragment?

    fun openArticle(
        sourceUrl: String?,
        pagename: String,
        entryPosition: String?,
        positionTag: String?,
        position: Int?,
        pagerSection: String?,
        pagerTitle: String?,
        pagerTags: String?,
        newUri: String,
        videoId: String?,
        videoPrivateId: String?,
        videoSectionName: Boolean?,
        videoSectionId: String?,
        videoSectionTitle: String?,
        videoUrl: java.util.ArrayList<app.detail.analytics.TagsExternals>?
    )

    /**
     * sessionData is required, while url and title may be null.
     */
    fun openShare(sessionData: KeyValueStore, url: String?, title: String?)

    /**
     * Only gallery may be null; tags, section and urlContent must always be supplied.
     */
    fun openGallery(
        gallery: PhotoGalleryContainer?,
        tags: List<String>,
        section: String,
        urlContent: String
    )
    fun refresh()

    fun openSection(id: String, title: String)

    /**
     * Only the analytics data is required; category, tag, id, list and body are all nullable.
     */
    fun openNewsPager(
        data: DetailAnalyticsData,
        category: String?,
        tag: String?,
        id: String?,
        list: NewsPagerListVO?,
        body: String?
    )

    /**
     * Accepts a null url, so an implementation must decide what happens when there is nothing to
     * open.
     */
    fun openUrl(url: String?)

    fun close()

    fun openSettings()

}
