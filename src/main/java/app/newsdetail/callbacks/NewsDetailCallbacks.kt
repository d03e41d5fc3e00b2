/*
 * Declares the events a news detail screen reports outward. These cover hashtag, author, tag,
 * topic and user taps, sharing, refresh, toolbar setup, saving an article, opening galleries,
 * videos, widgets and links, and comments from opening through posting, liking, replying,
 * reporting and deleting. Apart from the hashtag string and the Boolean flags, every parameter is
 * nullable, so implementations must cope with missing ids, titles and URLs. CommentsAnalyticsData
 * is passed with most comment events.
 */
package app.newsdetail.callbacks

import androidx.appcompat.widget.Toolbar
import app.detail.analytics.DetailAnalyticsState
import app.gallery.PhotoGalleryContainer
import app.share.KeyValueStore
import app.sport.model.NewsArticleBo
import es.braratra.analytics.comments.CommentsAnalyticsData
import es.braratra.newsdetail.ui.model.NewsPagerListVO
import sport.retransmission.SportRetransmission

interface NewsDetailCallbacks {
    fun onHashtagClicked(hashtag: String)
    fun onAuthorClicked(authorInfo: SportRetransmission?, commentsId: String?)
    fun onShareClicked(link: String?, mediaUrl: String?, title: String?, author: String?, isVideo: Boolean, previewUrl: String?, tags: String?)
    /**
     * Opening carries commentsId, elementID and the active flag, but onCommentsClosed receives
     * only the analytics data, so an implementation that needs the id at close time must keep it
     * itself.
     */
    fun onCommentsOpened(commentsId: String?, elementID: String?, commentsActive: Boolean, analyticsData: CommentsAnalyticsData?)
    fun onCommentsClosed(analyticsData: CommentsAnalyticsData?)
    fun onRefresh()
    fun onToolbarReady(toolbar: Toolbar?)
    /**
     * Both this and openPhotoGallery take the flag under the name IsGallery; position is an Int
     * here but a String in openPhotoGallery.
     */
    fun saveArticle(id: String?, position: Int?, urlName: String?, article: DetailAnalyticsState?, section: String?, title: String?, IsGallery: Boolean, url: String?, source: String?, tags: List<String>?)
    fun openPhotoGallery(gallery: PhotoGalleryContainer?, captions: List<String>?, position: String?, source: String?, IsGallery: Boolean)
    /**
     * urls is a star-projected list, so its elements come out as Any? and must be type-checked
     * before use.
     */
    fun openPhotoGalleryUrl(name: String?, position: String?, url: KeyValueStore?, urls: List<*>?)
    fun openVideo(uuid: String?, id: String?, section: String?, url: String?, title: String?, description: String?, analyticsData: CommentsAnalyticsData?)
    fun open(pagerList: NewsPagerListVO?)
    fun openWidget(news: NewsArticleBo?, section: String?)
    fun openUrl(url: String?)
    fun openNewsUrl(url: String?, referralUrl: String?)
    fun openNewsLink(link: String?, title: String?)
    fun openTag(name: String?)
    fun openTopic(name: String?)
    fun openUser(userName: String?)
    fun onCommentPost(type: String?, commentsId: String?, commentText: String?, parentCommentId: String?, authorReplied: String?, analyticsData: CommentsAnalyticsData?, isAnonymous: Boolean)
    fun onCommentsViewed(analyticsData: CommentsAnalyticsData?)
    fun onCommentDeleted(commentsId: String?)
    fun onCommentReplyButtonClick(commentID: String?, commentAuthor: String?, parentCommentID: String?, isAnonymous: Boolean)
    fun onCommentLikeButtonClick(commentID: String?, commentSecurityToken: String?, analyticsData: CommentsAnalyticsData?)
    fun onCommentReportButtonClick(commentID: String?, commentSecurityToken: String?, userEmail: String?, analyticsData: CommentsAnalyticsData?)
}
