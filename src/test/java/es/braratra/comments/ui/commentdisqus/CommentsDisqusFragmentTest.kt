/*
 * Checks the Disqus comments screen in two ways. The first way is end to end: from the launcher to
 * an article whose comments JSON has type "disqus". The second way has AppNavigator2 navigate on a
 * recording graph, then attaches a hand-built CommentsDisqusFragment to a bare AppCompatActivity.
 * Only openArticle starts a StandInServer, so the open() tests run without one. The signed-in
 * state comes from BaseApplication's sessionStore, and it has to be set before open(), because the
 * fragment's view is built inside open().
 */
package es.braratra.comments.ui.commentdisqus

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.navigation6.AppNavigator2
import app.navigation6.recordingGraph
import app.setup.BaseApplication
import es.braratra.analytics.comments.CommentsAnalyticsData
import es.braratra.comments.R
import es.braratra.comments.ui.comunityrules.CommunityRulesActivity
import es.braratra.comments.ui.newcomment.NewCommentActivity
import es.braratra.sdosproject.login_register.ui.activity.LoginActivity
import es.braratra.sdosproject.ui.MainActivity
import java.io.File
import java.nio.file.Files
import network.ServerRedirect
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import standin.UserPath
import es.eltavia.prisacom.`as`.R as AppR

/**
 * The Disqus thread as the article's comments callback opens it (go_to_disqus): the thread's page
 * under the news' title; a signed-in user with a nickname gets the bar to write, and the header's
 * link opens the community rules. An article's comments button opens the thread its comments live in.
 */
@RunWith(RobolectricTestRunner::class)
class CommentsDisqusFragmentTest {

    /**
     * The comment thread address passed to onCommentPost; the web view is expected to load this
     * address after ServerRedirect.rewrite.
     */
    private val thread = "https://sportsnews.disqus.example/embed/n1"
    /**
     * Assigned only in open(); the tests that read it through shadowOf(host) call open() first.
     */
    private lateinit var host: AppCompatActivity
    /**
     * Each test instance gets a fresh temporary directory, so files written by one test are not
     * seen by another.
     */
    private val data: File = Files.createTempDirectory("standin").toFile()
    /**
     * Nullable because only openArticle starts a server; the safe call in stop() lets the open()
     * tests tear down with no server.
     */
    private var server: StandInServer? = null
    /**
     * In the end-to-end test, the web view is expected to load this article's rewritten address,
     * not the thread address above.
     */
    private val article = "https://sportsnews.news.example/futbol/n1.html"

    @After
    fun stop() {
        server?.stop()
    }

    /** From the launcher to the cover's article, whose comments are a Disqus thread of [posts] served comments. */
    private fun openArticle(posts: Int): MainActivity {
        server = StandInServer.start(data)
        // The JSON fragment declares the article's comments as type "disqus" with id "n1", both
        // display and allow set to true.
        UserPath.article(data, article, "Final de copa", """"comments":{"id":"n1","type":"disqus","display":true,"allow":true},""")
        // The served posts count feeds the comments button: 2 gives the label "#  Ver 2
        // comentarios" tapped below, and 0 leaves only the rules link to test.
        UserPath.serve(data, "disqus.com/api/3.0/threads/details.json", """{"response":{"id":"777","posts":$posts}}""")
        val main = UserPath.startMain(data, UserPath.row(article, "Final de copa"))
        UserPath.tap(main, "Final de copa")
        return main
    }

    @Test
    fun anArticlesDisqusCommentsButtonOpensItsThreadWhoseHeaderOpensTheCommunityRules() {
        val main = openArticle(2)
        UserPath.tap(main, "#  Ver 2 comentarios")
        // The lambda yields null until a CommentsDisqusFragment inside the nav host's child
        // fragment manager has a view, and UserPath.next receives it to get that view.
        val screen = UserPath.next { main.supportFragmentManager.findFragmentById(AppR.id.nav_host_fragment)!!
            .childFragmentManager.fragments.filterIsInstance<CommentsDisqusFragment>().firstOrNull()?.view }
        assertEquals("Final de copa", screen.findViewById<TextView>(R.id.tvCommentsListTitle).text.toString())
        // Opened from an article, the web view is expected to hold the rewritten article URL
        // rather than the thread URL.
        assertEquals(ServerRedirect.rewrite(article), shadowOf(screen.findViewById<WebView>(R.id.disqus_web_view)).lastLoadedUrl)

        UserPath.tap(main, "Normas de la comunidad")
        UserPath.started(main, CommunityRulesActivity::class.java)
    }

    @Test
    fun theRulesLinkOfAnArticleWithNoCommentsYetOpensTheCommunityRules() {
        val main = openArticle(0)
        UserPath.tap(main, "Normas de la comunidad")
        UserPath.started(main, CommunityRulesActivity::class.java)
    }

    /** The thread's screen as go_to_disqus opens it on the main graph. */
    private fun open(): View {
        host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val controller = recordingGraph(host)
        // The arguments are thread URL, news id, title, two empty strings, analytics data and
        // true; the navigation they cause is checked on the next line.
        AppNavigator2(host).onCommentPost(thread, "n1", "Final de copa", "", "",
            CommentsAnalyticsData("Final de copa", null, null, null, null, null, "noticia"), true)
        // The navigator must have moved the recording graph to the disqus destination, because the
        // next line copies that back stack entry's arguments.
        assertEquals(AppR.id.disqus, controller.currentDestination!!.id)
        // The fragment is created by hand rather than by a nav host, so it only sees the arguments
        // the navigation call produced if they are copied here.
        val fragment = CommentsDisqusFragment().apply { arguments = controller.currentBackStackEntry!!.arguments }
        // commitNow runs the transaction at once, so requireView on the next line finds a created
        // view; a plain commit would leave it pending.
        host.supportFragmentManager.beginTransaction().add(AppR.id.nav_host_fragment, fragment).commitNow()
        return fragment.requireView()
    }

    @Test
    fun goToDisqusShowsTheThreadWithTheBarToWriteAndTheRules() {
        // A user id and nickname are set before open(), so the fragment hides the login row and
        // shows the bar to write.
        BaseApplication.instance.sessionStore.apply { setUserId("u2"); setNickname("ana") }
        val view = open()
        assertEquals("Final de copa", view.findViewById<TextView>(R.id.tvCommentsListTitle).text.toString())
        assertEquals(ServerRedirect.rewrite(thread), shadowOf(view.findViewById<WebView>(R.id.disqus_web_view)).lastLoadedUrl)
        assertEquals(View.GONE, view.findViewById<View>(R.id.clCommentsLogin).visibility)

        view.findViewById<View>(R.id.clNewCommentContainer).performClick()
        // nextStartedActivity returns the intents started on host one at a time, in order, so the
        // reads must follow the order of the clicks.
        val write = shadowOf(host).nextStartedActivity
        assertEquals(NewCommentActivity::class.java.name, write.component!!.className)
        assertEquals("n1", write.getStringExtra("EXTRA_NEWS_ID"))

        view.findViewById<View>(R.id.comments_header_community_rules).performClick()
        // The rules intent is used to really build CommunityRulesActivity, so that its web view
        // can be checked against the rules URL from resources.
        val rules = Robolectric.buildActivity(CommunityRulesActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        assertEquals(ServerRedirect.rewrite(rules.getString(R.string.comments_rules_url)),
            shadowOf(rules.findViewById<WebView>(R.id.rules_web_view)).lastLoadedUrl)
    }

    @Test
    fun anAnonymousUserIsOfferedLoginAndRegisterInsteadOfTheBar() {
        val view = open()
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.clCommentsLogin).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.clNewCommentContainer).visibility)

        view.findViewById<View>(R.id.btnCommentLogin).performClick()
        // Each default is the opposite of the expected value, so an intent missing EXTRA_REGISTER
        // fails instead of passing.
        assertEquals(false, shadowOf(host).nextStartedActivity.getBooleanExtra(LoginActivity.EXTRA_REGISTER, true))
        view.findViewById<View>(R.id.btnCommentsRegister).performClick()
        assertEquals(true, shadowOf(host).nextStartedActivity.getBooleanExtra(LoginActivity.EXTRA_REGISTER, false))
    }
}
