/*
 * Drives the article detail fragment inside a bare host activity whose nav host holds a recording
 * NavController, and checks where each action leads: header rows, the live button, the comments
 * block and a video row. start() writes the article JSON into a temp directory served by
 * StandInServer, builds the host and installs the controller on the nav host view. It then adds
 * DetailFragment for the article URL, idles the main looper and captures the header adapter's
 * media listener as rows. Tests fire actions through rows or an adapter, then read the
 * controller's destination and arguments or the intents started from the host; several poll the
 * looper because content arrives asynchronously.
 */
package es.braratra.newsdetail.ui.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.Navigation
import app.article.CommentItem
import app.article.NewsPagerItem
import app.navigation6.MonolithOutNavigatorImplTest.Screens
import app.newsdetail.adapters.CommentAction
import app.newsdetail.adapters.CommentsAdapter
import app.newsdetail.adapters.NewsDetailAction
import es.braratra.comments.ui.commentslist.CommentsListActivity
import app.setup.BaseApplication
import es.braratra.sdosproject.data.vo.onlive.OnliveConfigVO
import es.braratra.sdosproject.videoplayer.ui.ExternalWebViewVideoActivity
import es.braratra.sdosproject.videoplayer.ui.VideoPlayerActivity
import config.FeatureFlags
import video.model.VideoDataVo
import es.eltavia.prisacom.`as`.R
import injection2.ComponentProvider
import injection2.MainActivityComponent
import java.io.File
import java.nio.file.Files
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import es.braratra.comments.R as CommentsR
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.StandInServer

/** The article's team, player and live rows reach their screens on the main screen's graph. */
@RunWith(RobolectricTestRunner::class)
class DetailActionsTest {

    /** MainActivity's component under a plain host whose nav host records where it is sent. */
    class Host : AppCompatActivity(), ComponentProvider {
        /**
         * Built lazily on first access, so it needs the Robolectric application to be a
         * BaseApplication, or the cast throws.
         */
        override val component by lazy { MainActivityComponent(application as BaseApplication) }
    }

    /**
     * JUnit makes a new instance for each test method, so each test gets its own directory of
     * served files, stored as host followed by path.
     */
    private val data: File = Files.createTempDirectory("standin").toFile()
    private lateinit var server: StandInServer
    private lateinit var host: Host
    private lateinit var controller: NavController
    /**
     * Tests call this listener directly instead of tapping header rows; it is read only after the
     * fragment is attached and the looper has idled.
     */
    private lateinit var rows: (NewsDetailAction) -> Unit
    private lateinit var fragment: DetailFragment

    @Before
    fun start() {
        server = StandInServer.start(data)
        // setup() runs the activity through create, start and resume, so it has a window before
        // content is set.
        host = Robolectric.buildActivity(Host::class.java).setup().get()
        // The nav host view takes the nav_host_fragment id, so the fragment transaction below and
        // navigation lookups both resolve to this same view.
        val hostView = FrameLayout(host).apply { id = R.id.nav_host_fragment }
        host.setContentView(hostView)
        // The fragment and dialog navigators record the destination instead of making the screen.
        controller = NavController(host).apply {
            navigatorProvider.addNavigator(Screens())
            navigatorProvider.addNavigator("dialog", Screens())
            // The graph is set after both navigators are registered, because setting it navigates
            // to the start destination, and that needs a navigator for its type.
            setGraph(R.xml.nav_graph)
        }
        // Attaching the controller to the view lets navigation lookups from inside the fragment's
        // views walk up to this controller.
        Navigation.setViewNavController(hostView, controller)
        val url = "https://sportsnews.news.example/futbol/n1.html"
        // The served article has a live block (live text) and its match (sport~id) among its relations.
        File(data, "content-api.example/app/assets/?uri=$url").apply { parentFile!!.mkdirs() }.writeText(
            """{"newsId":"n1","elementType":"asset","headlines":{"title":"El derbi, en directo"},"newsProperties":{"noAppVersion":"false"},
            "taxonomy":{"siteStructure":{"section":"futbol"}},"externalRelations":[{"result":"futbol~mt55","phase":"retransmision"}],
            "contents":[{"type":"body","elements":[{"elementType":"liveExtension","type":"les","ids":["l1"]}]}]}""")
        fragment = DetailFragment().apply {
            // The same URL goes in as the detail key and inside the pager item, so both arguments
            // point at the served article.
            arguments = Bundle().apply { putString("KEY_NEWS_DETAIL", url); putParcelable("NEW_VO_OBJECT", NewsPagerItem(url)) }
        }
        // commitNow attaches the fragment synchronously, so its views and adapters exist before
        // the looper is idled.
        host.supportFragmentManager.beginTransaction().add(R.id.nav_host_fragment, fragment).commitNow()
        ShadowLooper.idleMainLooper()
        // The header adapter is lazy; it is reached here only after the fragment's first load has
        // run.
        rows = fragment.headerAdapter.value.mediaListener
    }

    @After
    fun stop() {
        server.stop()
    }

    /**
     * Reads the newest back stack entry, so after two navigations it gives the second one's
     * arguments; the !! fails the test if nothing was navigated to.
     */
    private fun arguments() = controller.currentBackStackEntry!!.arguments!!

    /**
     * Depth-first search for the first shown TextView whose text matches exactly; isShown also
     * requires every ancestor to be visible and the view to be attached to a window.
     */
    private fun find(view: View, text: String): View? = when {
        view is TextView && view.isShown && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun anArticleWithALiveBlockShowsTheLiveButtonThatOpensItsMatch() {
        var button: View? = null
        // Polls up to 100 times with 50 ms sleeps, about 5 seconds, for the live block to arrive;
        // if it never does, button stays null and the click throws.
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper()
            button = find(fragment.binding.secondaryList, host.getString(R.string.detail_go_to_live))
            if (button != null) break
            Thread.sleep(50)
        }
        (button!!.parent as View).performClick()

        // The click above goes to the label's parent, which holds the row's click handling; the
        // live destination must then be current.
        assertEquals(R.id.live, controller.currentDestination!!.id)
        val match = arguments().getParcelable<OnliveConfigVO>("MATCH_DATA")!!
        // From the relation "futbol~mt55" and the live block's id "l1", the test expects sport
        // "futbol", url "l1" and event id "55".
        assertEquals(listOf("futbol", "l1", "55"), listOf(match.sport, match.url, match.eventId))
    }

    @Test
    fun teamAndPlayerRowsOpenTheirPages() {
        // Each dashboard action pushes a new entry, so the player check reads its own arguments
        // and not the team's.
        rows(NewsDetailAction.DashboardTeamAction("t1"))
        assertEquals(R.id.dashboard, controller.currentDestination!!.id)
        assertEquals("t1", arguments().getString("EXTRA_TEAMS_ID"))

        rows(NewsDetailAction.DashboardPlayerAction("p1"))
        assertEquals(R.id.dashboard, controller.currentDestination!!.id)
        assertEquals("p1", arguments().getString("EXTRA_PLAYER_ID"))
    }

    @Test
    fun theLiveButtonOpensTheLiveScreenInAppAndItsLinkOtherwise() {
        // The two LiveAction calls differ only in their second flag: true opens the in-app live
        // destination, false starts the external web view activity with the link as WEB_URL.
        rows(NewsDetailAction.LiveAction(true, true, true, "l1", "futbol", "m1", "primera", "https://sportsnews.example/directo/m1"))
        assertEquals(R.id.live, controller.currentDestination!!.id)
        val match = arguments().getParcelable<OnliveConfigVO>("MATCH_DATA")!!
        assertEquals("futbol" to "m1", match.sport to match.eventId)

        rows(NewsDetailAction.LiveAction(true, false, true, "l1", "futbol", "m1", "primera", "https://sportsnews.example/directo/m1"))
        // nextStartedActivity consumes the recorded intent, so a later read would not see it
        // again.
        val started = shadowOf(host).nextStartedActivity
        assertEquals(ExternalWebViewVideoActivity::class.java.name, started.component!!.className)
        assertEquals("https://sportsnews.example/directo/m1", started.getStringExtra("WEB_URL"))
    }

    /** Waits until the article's comments block has loaded. */
    private fun waitForTheCommentsBlock() {
        // Waits about 5 seconds at most, treating non-null comments analytics as the block having
        // loaded; on timeout it just returns and the caller goes on.
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper()
            if (fragment.detailViewModel.commentsAnalytics != null) break
            Thread.sleep(50)
        }
    }

    @Test
    fun theCommentsButtonOpensTheListUnderTheArticlesTitle() {
        waitForTheCommentsBlock()
        // The comments action is sent straight to the adapter's navigation listener; the started
        // intent is then used to build the list activity, whose title must be the served headline.
        fragment.commentsAdapter.value.navigationListener(CommentAction.ToCommentsList)

        val list = Robolectric.buildActivity(CommentsListActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        assertEquals("El derbi, en directo", list.findViewById<TextView>(CommentsR.id.comments__list_title).text.toString())
    }

    @Test
    fun aCommentsAnswersControlOpensTheList() {
        waitForTheCommentsBlock()
        // A comment row of the article's comments block, bound as the block binds it.
        val comments = CommentsAdapter(fragment.commentsAdapter.value.navigationListener)
        // The comment row is created through its declared no-arg constructor made accessible, so
        // every field keeps its default and the row shows zero answers.
        comments.submitList(listOf(CommentItem.CommentBody::class.java.getDeclaredConstructor().apply { isAccessible = true }.newInstance()))
        val parent = host.findViewById<FrameLayout>(R.id.nav_host_fragment)
        val row = comments.onCreateViewHolder(parent, CommentItem.ViewType.BODY.value)
        comments.onBindViewHolder(row, 0)
        // The row is added to the attached nav host view, because find only matches shown views
        // and isShown needs a window.
        parent.addView(row.itemView)
        // The answers control's text is the zero form of the plural, formatted with 0, which is
        // what the default comment renders.
        find(row.itemView, host.resources.getQuantityString(CommentsR.plurals.comments_answers, 0, 0))!!.performClick()

        assertEquals(CommentsListActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
    }

    @Test
    fun aVideoRowPlaysItsCheckedVideoInTheAppsPlayer() {
        // The video check's URL template (the results test's config: the provider keeps the first it reads).
        FeatureFlags.config.setValues(mapOf("general" to """{"common":{"updateLiveScores":30,"checkVideoUrl":"https://videos.example/check/%ACCOUNT%/%ID%",
                "urlPrefix":{"resultsApi":"https://results-backend.example/v2/services/results"}}}"""))
        // The config template with "acc1" and "v9" in place of %ACCOUNT% and %ID% gives this path;
        // its nested videoUrl.url is what the player must receive.
        File(data, "videos.example/check/acc1/v9").apply { parentFile!!.mkdirs() }
            .writeText("""{"assetExternalVideo": {"videoUrl": {"url": "https://cdn.example/v9.m3u8"}}}""")
        rows(NewsDetailAction.VideoAction("v9", "acc1"))

        var waited = 0
        // peekNextStartedActivity leaves the intent in place for the read below; the loop stops
        // after 300 checks of 20 ms, about 6 seconds.
        while (shadowOf(host).peekNextStartedActivity() == null && waited++ < 300) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(VideoPlayerActivity::class.java.name, intent.component!!.className)
        assertEquals("https://cdn.example/v9.m3u8", intent.getParcelableExtra<VideoDataVo>(VideoPlayerActivity.EXTRA_VIDEO_DATA)!!.videoUrl)
    }
}
