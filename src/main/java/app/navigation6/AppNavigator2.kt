/*
 * Implements the news-detail callbacks by turning each user action into either a NavController
 * move built from NavDirectionsFactory directions or an explicit Intent for a standalone activity.
 * Every NavController move goes through one controller that is looked up on the host activity's
 * nav_host_fragment at first use, not at construction. When the activity is null, the callbacks
 * end without navigating. Nullable strings are mostly flattened to empty strings before they reach
 * directions or intents, while analytics parameters are force-unwrapped, so callers must supply
 * them. The comma joining of tag lists is shared by the video player and web-view launches.
 */
package app.navigation6

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.webkit.URLUtil
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.NavigationUI
import app.analytics.buildPlayerPath
import app.newsdetail.callbacks.NewsDetailCallbacks
import app.detail.analytics.DetailAnalyticsState
import es.eltavia.prisacom.`as`.R
import es.braratra.analytics.comments.CommentsAnalyticsData
import es.braratra.comments.R as CommentsR
import es.braratra.comments.ui.commentlogin.CommentLoginActivity
import es.braratra.comments.ui.commentreplies.CommentRepliesActivity
import es.braratra.comments.ui.commentslist.CommentsListActivity
import es.braratra.comments.ui.comunityrules.CommunityRulesActivity
import es.braratra.comments.ui.navigator.shareComment
import es.braratra.comments.ui.newcomment.NewCommentActivity
import es.braratra.gallery.ui.activity.PhotoGalleryCollectionActivity
import es.braratra.newsdetail.ui.model.NewsPagerListVO
import es.braratra.sdosproject.NavDirectionsFactory
import es.braratra.sdosproject.data.vo.news.TabVO
import es.braratra.sdosproject.data.vo.onlive.OnliveConfigVO
import es.braratra.sdosproject.login_register.ui.activity.LoginActivity
import es.braratra.sdosproject.videoplayer.ui.DailymotionVideoPlayerActivity
import es.braratra.sdosproject.videoplayer.ui.ExternalDailymotionWebViewVideoActivity
import es.braratra.sdosproject.videoplayer.ui.ExternalWebViewVideoActivity
import es.braratra.sdosproject.videoplayer.ui.VideoPlayerActivity
import app.gallery.PhotoGalleryContainer
import app.gallery.PhotoGalleryItem
import app.interop.LinkUtils
import app.interop.OnliveConfigMapper
import network.NetworkComponent
import sport.retransmission.SportRetransmission
import app.setup.BaseApplication
import app.share.KeyValueStore
import app.sport.model.NewsArticleBo
import app.util.AppUtils

class AppNavigator2(private val activity: Activity?) : NewsDetailCallbacks {

    companion object {
        /**
         * Compared ignoring case, both as a whole content type in saveArticle and as a substring
         * of the path in openPhotoGalleryUrl.
         */
        private const val VIDEO_TYPE = "DailyMotion"
    }

    /**
     * The JvmName rename keeps the generated getter from clashing on the JVM with the private
     * getNavController() function below, which would otherwise have the same signature.
     */
    @get:JvmName("lazyNavController")
    private val navController: NavController? by lazy { activity?.findNavController(R.id.nav_host_fragment) }

    private fun getNavController() = navController

    /**
     * Binds the toolbar's title and up button to the current destination; a null toolbar returns
     * from the whole method before anything is bound.
     */
    override fun onToolbarReady(toolbar: Toolbar?) {
        getNavController()?.let {
            NavigationUI.setupWithNavController(toolbar ?: return, it)
        }
    }

    /**
     * Reuses the dashboard directions with an empty team id, and carries the query under the
     * EXTRA_PLAYER_ID key added to the directions' arguments.
     */
    override fun onHashtagClicked(hashtagQuery: String) {
        val action = NavDirectionsFactory.GoToDashboardDirections("")
        action.arguments.put("EXTRA_PLAYER_ID", hashtagQuery)
        getNavController()?.navigate(action)
    }

    override fun openTag(teamId: String?) {
        // A null team id becomes an empty string, so the dashboard still opens.
        val action = NavDirectionsFactory.GoToDashboardDirections(teamId ?: "")
        getNavController()?.navigate(action)
    }

    /**
     * Opens the gallery only when the container has at least one photo and the first entry is a
     * PhotoItem with a non-empty uri; otherwise nothing happens. Only the first entry is checked,
     * but the whole container is serialized under IMAGES, and all extras travel wrapped in one
     * bundle under BUNDLE.
     */
    override fun openPhotoGallery(galleryContainer: PhotoGalleryContainer?, tags: List<String>?, pageTitle: String?, adUnit: String?, photoCodeEnabled: Boolean) {
        val photos = galleryContainer?.photos ?: return
        if (photos.isNotEmpty()) {
            val item = photos[0]
            if (item is PhotoGalleryItem.PhotoItem) {
                val photo = item.uri
                if (!photo.isNullOrEmpty()) {
                    val bundle = Bundle()
                    bundle.putSerializable("IMAGES", galleryContainer)
                    // A null tag list stores a null array under TAGS.
                    bundle.putStringArray("TAGS", tags?.toTypedArray())
                    bundle.putString("URL_CONTENT", adUnit)
                    bundle.putString("SECTION", pageTitle)
                    bundle.putBoolean("IS_BRANDED", photoCodeEnabled)
                    val intent = Intent(activity ?: return, PhotoGalleryCollectionActivity::class.java)
                    intent.putExtra("BUNDLE", bundle)
                    activity?.startActivity(intent)
                }
            }
        }
    }

    /**
     * Content type equal to VIDEO_TYPE, ignoring case, with at least one of the two ids non-empty
     * starts DailymotionVideoPlayerActivity with the tags joined by commas. Every other case,
     * including a matching type with both ids empty, starts VideoPlayerActivity, which gets adUnit
     * but no ids or tags. A null contentType never matches, because null compared with a non-null
     * string is false.
     */
    override fun saveArticle(itemId: String?, position: Int?, title: String?, state: DetailAnalyticsState?, dailymotionId: String?, privateDailymotionId: String?, siteCodeEnabled: Boolean, adUnit: String?, contentType: String?, tags: List<String>?) {
        if (contentType.equals(VIDEO_TYPE, ignoreCase = true) && ((!dailymotionId.isNullOrEmpty()) || (!privateDailymotionId.isNullOrEmpty()))) {
            activity?.startActivity(DailymotionVideoPlayerActivity.getCallingIntent(activity, itemId, position, title, state, dailymotionId, privateDailymotionId, siteCodeEnabled, contentType, joinWithCommas(tags.orEmpty())))
        } else {
            activity?.startActivity(VideoPlayerActivity.getCallingIntent(activity, itemId, position, title, state, adUnit, contentType))
        }
    }

    /**
     * Each nullable string is replaced by an empty string before the live directions are built.
     */
    override fun onShareClicked(tabId: String?, url: String?, imageId: String?, rotationQuery: String?, inlinePlayer: Boolean, title: String?, subtitle: String?) {
        getNavController()?.navigate(NavDirectionsFactory.GoToLiveDirections(inlinePlayer, tabId.orEmpty(), url.orEmpty(), imageId.orEmpty(), rotationQuery.orEmpty(), title.orEmpty(), subtitle.orEmpty()))
    }

    /**
     * commentsAnalyticsData must be non-null whenever an activity exists, since the !! then throws
     * NullPointerException; options is passed through still nullable.
     */
    override fun openVideo(xmpp: String?, tabId: String?, sectionId: String?, tag: String?, options: String?, matchId: String?, commentsAnalyticsData: CommentsAnalyticsData?) {
        activity?.startActivity(NewCommentActivity.getCallingIntentPersonReply(activity, xmpp.orEmpty(), tabId.orEmpty(), sectionId.orEmpty(), tag.orEmpty(), options, matchId.orEmpty(), commentsAnalyticsData!!))
    }

    /**
     * Starts the external web-view activity with an empty title; a null url is stored as a null
     * WEB_URL extra.
     */
    override fun openUrl(url: String?) {
        val intent = Intent(activity ?: return, ExternalWebViewVideoActivity::class.java)
        intent.putExtra("WEB_URL", url)
        intent.putExtra("TITLE", "")
        activity?.startActivity(intent)
    }

    /**
     * analyticsData is force-unwrapped only when a NavController exists, because the arguments are
     * evaluated after the safe call succeeds.
     */
    override fun onCommentPost(url: String?, threadId: String?, userId: String?, nickname: String?, repliedComment: String?, analyticsData: CommentsAnalyticsData?, threadClosed: Boolean) {
        getNavController()?.navigate(NavDirectionsFactory.GoToDisqusDirections(url.orEmpty(), threadId.orEmpty(), userId.orEmpty(), nickname.orEmpty(), repliedComment.orEmpty(), analyticsData!!, threadClosed))
    }

    override fun openNewsUrl(title: String?, tabId: String?) {
        getNavController()?.navigate(NavDirectionsFactory.GoToSectionDirections(tabId.orEmpty(), title.orEmpty()))
    }

    override fun onCommentReportButtonClick(tabId: String?, sectionId: String?, tag: String?, analyticsData: CommentsAnalyticsData?) {
        activity?.startActivity(CommentRepliesActivity.getCallingIntent(activity, tabId.orEmpty(), sectionId.orEmpty(), tag.orEmpty(), analyticsData!!))
    }

    /**
     * Hands the sender string to shareComment, with the two remaining strings left empty.
     */
    override fun onCommentDeleted(from: String?) {
        activity?.let {
            shareComment(it, from.orEmpty(), "", "")
        }
    }

    /**
     * Starts the news-reply form of NewCommentActivity; analyticsData must be non-null once an
     * activity exists.
     */
    override fun onCommentLikeButtonClick(authorId: String?, match: String?, analyticsData: CommentsAnalyticsData?) {
        activity?.let {
            val intent = NewCommentActivity.getCallingIntentNewsReply(it, authorId.orEmpty(), match.orEmpty(), analyticsData!!)
            it.startActivity(intent)
        }
    }

    override fun onCommentsViewed(commentsAnalyticsData: CommentsAnalyticsData?) {
        activity?.startActivity(CommunityRulesActivity.getCallingIntent(activity, commentsAnalyticsData!!))
    }

    override fun onCommentsOpened(title: String?, section: String?, reportId: Boolean, commentsAnalyticsData: CommentsAnalyticsData?) {
        activity?.startActivity(CommentsListActivity.getCallingIntent(activity, title.orEmpty(), section.orEmpty(), reportId, commentsAnalyticsData!!))
    }

    override fun onCommentsClosed(analyticsData: CommentsAnalyticsData?) {
        activity?.startActivity(CommentLoginActivity.getCallingIntent(activity, analyticsData!!))
    }

    /**
     * analyticsData is a Boolean passed straight through as the second argument of
     * LoginActivity.getCallingIntent; the three strings default to empty.
     */
    override fun onCommentReplyButtonClick(state: String?, type: String?, match: String?, analyticsData: Boolean) {
        activity?.startActivity(LoginActivity.getCallingIntent(activity, analyticsData, state.orEmpty(), type.orEmpty(), match.orEmpty()))
    }

    /**
     * Shares message and title as plain text through a system chooser started from the activity's
     * base context. That context is not an Activity, so the chooser needs FLAG_ACTIVITY_NEW_TASK,
     * or Android refuses the start. With a null activity nothing starts.
     */
    override fun openNewsLink(message: String?, title: String?) {
        val baseActivity = activity?.baseContext
        val share = Intent()
        share.action = Intent.ACTION_SEND
        share.type = "text/plain"
        share.putExtra(Intent.EXTRA_SUBJECT, title)
        share.putExtra(Intent.EXTRA_TEXT, message)
        val shareSender = Intent.createChooser(share, baseActivity?.getString(CommentsR.string.share_news))
        shareSender.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        if (baseActivity != null) {
            baseActivity.startActivity(shareSender)
        }
    }

    /**
     * Only http or https URLs are acted on; null and any other scheme are ignored.
     */
    override fun openUser(url: String?) {
        if (URLUtil.isNetworkUrl(url)) {
            val intent = Intent(
                Intent.ACTION_VIEW, Uri.parse(url)
            )
            val packageNames = activity?.baseContext?.packageName
            // Restricting the intent to this app's own package makes queryIntentActivities report
            // only in-app handlers.
            intent.setPackage(packageNames)
            val packageManager: PackageManager? = activity?.packageManager
            val potentialApps = packageManager?.queryIntentActivities(intent, 0)
            // With no in-app handler the URL opens in a custom tab with fresh session data.
            if (potentialApps.isNullOrEmpty()) {
                // The application must be a BaseApplication whose component is a NetworkComponent,
                // or one of the casts throws.
                val baseActivity = (activity ?: return).applicationContext as BaseApplication
                val sessionData: KeyValueStore = (baseActivity.component as NetworkComponent).module.getPreferencesRepository()
                AppUtils.requireNonNullReturn(sessionData)
                LinkUtils.openCustomTab(activity,
                    url.orEmpty(),
                    sessionData
                )
            } else {
                activity?.startActivity(intent)
            }
        }
    }

    /**
     * Only the three listed SportRetransmission subtypes are converted. Null or any other value
     * leaves the chain null, so nothing navigates. The live screen gets empty strings for its two
     * other arguments.
     */
    override fun onAuthorClicked(teamsRetransmission: SportRetransmission?, content: String?) {
        (if (teamsRetransmission is SportRetransmission.TeamsRetransmissionAlt) {
            OnliveConfigMapper.toOnliveConfig(teamsRetransmission)
        } else if (teamsRetransmission is SportRetransmission.TeamsRetransmission) {
            OnliveConfigMapper.toOnliveConfig(teamsRetransmission)
        } else if (teamsRetransmission is SportRetransmission.UnnamedSportTeamsRetransmission) {
            OnliveConfigMapper.toOnliveConfig(teamsRetransmission)
        } else {
            null
        })?.let {
            getNavController()?.navigate(NavDirectionsFactory.GoToLiveFragmentDirections(it, "", ""))
        }
    }

    override fun open(listVO: NewsPagerListVO?) {
        // The !! runs before the NavController is checked, so a null listVO throws even without an
        // activity.
        val action = NavDirectionsFactory.GoToNewDetailDirections(listVO!!)
        getNavController()?.navigate(action)
    }

    /**
     * A network URL always goes to a custom tab, without the in-app handler check that openUser
     * makes; anything else is ignored.
     */
    override fun openTopic(dropPath: String?) {
        if (URLUtil.isNetworkUrl(dropPath)) {
            val baseActivity = (activity ?: return).applicationContext as BaseApplication
            val sessionData: KeyValueStore = (baseActivity.component as NetworkComponent).module.getPreferencesRepository()
            AppUtils.requireNonNullReturn(sessionData)
            LinkUtils.openCustomTab(activity,
                dropPath.orEmpty(),
                sessionData
            )
        }
    }

    override fun openWidget(news: NewsArticleBo?, contentType: String?) {
        val newsArticleBo = news ?: return
        // A lateral already containing "marcador" is kept. Otherwise "retransmision_1" is tried
        // before "retransmision", so "abc_retransmision_1" becomes "abc_marcador" rather than
        // "abc_marcador_1". No match gives an empty id.
        val originalId = if (newsArticleBo.lateral.contains("marcador")) {
            newsArticleBo.lateral
        } else if (newsArticleBo.lateral.contains("retransmision_1")) {
            newsArticleBo.lateral.replace("retransmision_1","marcador")
        } else if (newsArticleBo.lateral.contains("retransmision")) {
            newsArticleBo.lateral.replace("retransmision","marcador")
        } else {
            ""
        }
        // A fresh TabVO with the scoreboard turned off is passed as the tab; empty strings fill
        // the four positions between date and the tab.
        val onLiveConfigVO = TabVO().apply {
            setScoreBoard(false)
        }.let {
            OnliveConfigVO(
                newsArticleBo.id,
                originalId,
                newsArticleBo.date,
                "",
                "",
                "",
                "",
                it,
                newsArticleBo.section)
        }

        val action = NavDirectionsFactory.GoToLiveFragmentDirections(onLiveConfigVO, "", "")
        getNavController()?.navigate(action)
    }

    /**
     * A path containing VIDEO_TYPE, ignoring case, opens the dedicated web-view player and also
     * gets an ADUNIT extra; other paths open the generic web-view activity. Both get the path,
     * contentType as TITLE and the comma-joined tags.
     */
    override fun openPhotoGalleryUrl(path: String?, contentType: String?, sessionData: KeyValueStore?, tag: List<*>?) {
        val dropPath = path ?: return
        if (activity == null) return
        val intent = Intent()
        if (dropPath.contains(VIDEO_TYPE, ignoreCase = true)) {
            intent.setClass(activity, ExternalDailymotionWebViewVideoActivity::class.java)
            // The flag given to buildPlayerPath is always true here, since this branch runs only
            // when the same check passed; a null sessionData leaves ADUNIT null.
            intent.putExtra("ADUNIT", sessionData?.buildPlayerPath(dropPath.contains(VIDEO_TYPE, ignoreCase = true)))
        } else {
            intent.setClass(activity, ExternalWebViewVideoActivity::class.java)
        }
        intent.putExtra("WEB_URL", dropPath)
        intent.putExtra("TITLE", contentType)
        intent.putExtra("TAGS", joinWithCommas(tag.orEmpty()))
        activity?.startActivity(intent)
    }

    override fun onRefresh() {
        // Moves only within the NavController's back stack; the Boolean result is discarded.
        getNavController()?.navigateUp()
    }

    /**
     * Every item but the last is followed by a comma, with no spaces: [a, b, c] gives "a,b,c", a
     * single item gives "a", an empty list gives an empty string, and a null item is written as
     * "null".
     */
    private fun joinWithCommas(list: List<*>): String {
        var result = ""
        list.forEachIndexed { index, item ->
            result += if (index != list.size - 1) {
                "$item,"
            } else {
                item
            }
        }
        return result
    }
}
