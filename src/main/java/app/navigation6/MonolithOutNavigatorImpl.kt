/*
 * Implements news-tab navigation over the activity's NavController. It resolves match URLs to
 * competition screens through an optional query use case, turns cover sections and items into
 * small-cover destinations, and starts the comments, login, PDF list and video player activities.
 * Moves on the controller run on the main thread: openUrl switches back to Main from its IO
 * coroutine, and goToOnlive posts an OnliveNavigationTask to the main looper, which is why
 * navController is public. The nested factory builds instances with or without the use case, and
 * without one, openUrl does nothing.
 */
package app.navigation6

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.cyratra.android.utils.b_2
import either.Either
import app.detail.analytics.DetailAnalyticsState
import app.usecase.StringQueryUseCase
import championship.model.MatchSummary
import app.util2.fromStringOrUnknown
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import es.eltavia.prisacom.`as`.R
import es.braratra.analytics.comments.CommentsAnalyticsData
import es.braratra.comments.ui.commentslist.CommentsListActivity
import es.braratra.obvotor.ui.list.PdfListActivity
import es.braratra.sdosproject.NavDirectionsFactory
import es.braratra.sdosproject.data.vo.news.CoverSectionVO
import es.braratra.sdosproject.data.vo.news.TabVO
import es.braratra.sdosproject.data.vo.onlive.OnliveConfigVO
import es.braratra.sdosproject.login_register.ui.activity.LoginActivity
import es.braratra.sdosproject.videoplayer.ui.DailymotionVideoPlayerActivity
import es.braratra.sdosproject.videoplayer.ui.VideoPlayerActivity
import es.braratra.value.vo.SubSectionVO

class MonolithOutNavigatorImpl(
    private val context: Context,
    private val matchUseCase: StringQueryUseCase?
) : NewsTabNavigation {

    /**
     * Resolved lazily on first use. The context must be an AppCompatActivity that holds
     * nav_host_fragment.
     */
    val navController: NavController by lazy {
        (context as AppCompatActivity).findNavController(R.id.nav_host_fragment)
    }

    /**
     * Each result emitted by the use case's flow triggers a navigation: a Left opens the
     * competition screen with an empty id, and a Right opens it with the MatchSummary's
     * competition.
     */
    override fun openUrl(url: String) {
        matchUseCase?.let { useCase ->
            CoroutineScope(Dispatchers.IO).launch {
                // collect suspends on an IO thread, and each runBlocking below waits for its
                // Main-thread navigation to finish, so emissions navigate one at a time, in order.
                useCase.run(url).collect { result ->
                    when (result) {
                        is Either.Left<*> -> {
                            // Navigation has to happen on the main thread
                            runBlocking(Dispatchers.Main) {
                                navController.navigate(NavDirectionsFactory.GoToCompetitionDirections(""))
                            }
                        }
                        is Either.Right<*> -> {
                            runBlocking(Dispatchers.Main) {
                                navController.navigate(NavDirectionsFactory.GoToCompetitionDirections((result.r as MatchSummary).competition))
                            }
                        }
                    }
                }
            }
        }
    }

    override fun openTab(tabVO: TabVO) {
        navController.navigate(NavDirectionsFactory.GoToAuxiliarDirections(tabVO))
    }

    override fun openCoverSection(
        position: Int,
        coverSectionVO: CoverSectionVO,
        contextUrl: String
    ) {
        // Builds one SubSectionVO per tab, in tab order, with null tab strings replaced by empty
        // strings. An empty tab list passes an empty array.
        val subSectionList = mutableListOf<SubSectionVO>()
        coverSectionVO.tabs.forEach { tabVO ->
            subSectionList.add(
                SubSectionVO(
                    id = tabVO.title ?: "",
                    section = coverSectionVO.id,
                    title = tabVO.subtitle ?: "",
                    tabId = tabVO.tabId ?: "",
                    url = tabVO.label ?: "",
                    key = tabVO.description ?: "",
                    model = tabVO.dataType.fromStringOrUnknown(),
                    type = b_2.A(tabVO.viewType)
                )
            )
        }


        // The section id and url come from the cover section, position marks which section was
        // chosen, and contextUrl is passed through. The item-id slot stays null here, unlike in
        // openItem.
        navController.navigate(
            NavDirectionsFactory.GoToSmallCoverDirections(
                coverSectionVO.id,
                coverSectionVO.url,
                "",
                position,
                subSectionList.toTypedArray(),
                contextUrl,
                null
            )
        )
    }

    override fun openTag(teamId: String) {
        navController.navigate(NavDirectionsFactory.GoToDashboardDirections(teamId))
    }

    /**
     * Reuses the small-cover destination with a fixed section id "0", position 0 and no
     * subsections, carrying only the item id and contextUrl.
     */
    override fun openItem(openItemId: String, contextUrl: String) {
        navController.navigate(
            NavDirectionsFactory.GoToSmallCoverDirections(
                "0",
                contextUrl,
                null,
                0,
                null,
                null,
                openItemId
            )
        )
    }

    fun goToComments(id: String, title: String, canComment: Boolean, analyticsData: CommentsAnalyticsData) {
        context.startActivity(
            CommentsListActivity.getCallingIntent(
                context,
                id,
                title,
                canComment,
                analyticsData
            )
        )
    }

    /**
     * Posting to the main looper makes the navigation run on the main thread after the current
     * message, even when this is called from a background thread.
     */
    fun goToOnlive(onliveConfigVO: OnliveConfigVO, contextUrl: String?) {
        val navigationTask = OnliveNavigationTask(this, onliveConfigVO, contextUrl)
        Handler(Looper.getMainLooper()).post(navigationTask)
    }

    /**
     * Builds the default login intent, attaches the given Uri as its data, and sets the three
     * extras to empty strings.
     */
    fun goToLogin(data: Uri?) {
        val intent = LoginActivity.getCallingIntent(context = context)
        intent.data = data
        intent.putExtra("originExtra", "")
        intent.putExtra("typeNavigationExtra", "")
        intent.putExtra("prodExtra", "")
        context.startActivity(intent)
    }

    fun goToPdfList() {
        context.startActivity(Intent(context, PdfListActivity::class.java))
    }

    fun goToVideoPlayer(
        tagId: String?,
        section: String?,
        subSection: String?,
        newsTitle: String?,
        videoId: String?,
        duration: Int?,
        dailyMotionTitle: String?,
        dailyMotionId: String?,
        dailyMotionVideoIsPrivate: String?,
        newsDate: String?,
        desolacionActive: Boolean?
    ) {
        // The page name is formed as section:subSection:newsTitle, so section "a", subSection "b"
        // and title "c" give "a:b:c"; a null part appears as "null".
        val analyticsState = DetailAnalyticsState(
            subSection,
            section,
            newsTitle ?: "",
            "",
            "",
            "",
            "",
            "",
            tagId,
            "",
            "$section:$subSection:$newsTitle",
            false,
            dailyMotionId,
            nameProvider = newsDate
        )

        // The Dailymotion path needs newsDate to equal DailyMotion, ignoring case, and a non-empty
        // id or privacy value. If desolacionActive is null, no intent is built and nothing starts.
        if (newsDate.equals("DailyMotion", true) && (!dailyMotionId.isNullOrEmpty() || !dailyMotionVideoIsPrivate.isNullOrEmpty())) {
            var intent : Intent? = null
            desolacionActive?.let { desolacion ->
                intent = DailymotionVideoPlayerActivity.getCallingIntent(
                    context,
                    videoId,
                    duration,
                    dailyMotionTitle,
                    analyticsState,
                    dailyMotionId,
                    dailyMotionVideoIsPrivate,
                    desolacion,
                    newsDate,
                    ""
                )
            }
            intent?.let { context.startActivity(it) }
        } else {
            context.startActivity(
                VideoPlayerActivity.getCallingIntent(
                    context,
                    videoId,
                    duration,
                    dailyMotionTitle,
                    analyticsState,
                    videoId,
                    newsDate
                )
            )
        }
    }

    /**
     * create leaves the use case null, so instances built by it ignore openUrl; createWithArgs
     * supplies one.
     */
    class MonolithOutNavigatorFactoryImpl : NewsTabNavigation.Factory {
        override fun createWithArgs(
            context: Context,
            getMatchUseCase: StringQueryUseCase
        ): MonolithOutNavigatorImpl =
            MonolithOutNavigatorImpl(context, getMatchUseCase)

        override fun create(context: Context): MonolithOutNavigatorImpl =
            MonolithOutNavigatorImpl(context, null)
    }
}
