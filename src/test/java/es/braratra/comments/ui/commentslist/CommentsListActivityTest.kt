/*
 * Drives CommentsListActivity against thread JSON written under
 * mobile.news.example/app/threads/<id>.json in the server's data directory. The fixtures are a
 * one-comment thread, a thread where c2 answers c1, and the id "missing", which has no file, for
 * the error and login-gate paths. Results arrive asynchronously, so waitFor and UserPath.next poll
 * the main looper until the list fills or the error shows. Rows exist only after the RecyclerView
 * is measured and laid out at 1080×1920, so every check on row text or width does that first. The
 * server starts in @Before and stops in @After.
 */
package es.braratra.comments.ui.commentslist

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import es.braratra.analytics.comments.CommentsAnalyticsData
import es.braratra.comments.R
import java.io.File
import java.nio.file.Files
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import es.braratra.comments.ui.commentreplies.CommentRepliesActivity
import es.braratra.commonresources.views.CommentView
import standin.StandInServer
import standin.UserPath

/** The comment list as the news detail opens it: the application's comments component, the service's thread. */
@RunWith(RobolectricTestRunner::class)
class CommentsListActivityTest {

    /**
     * This is a new temporary directory per test instance, so thread files never carry over
     * between tests.
     */
    private val data: File = Files.createTempDirectory("standin").toFile()
    private lateinit var server: StandInServer

    @Before
    fun start() {
        server = StandInServer.start(data)
    }

    @After
    fun stop() {
        server.stop()
    }

    /**
     * Builds the activity through its own getCallingIntent with the thread id, title, true and
     * analytics data; setup() takes it through create, start and resume.
     */
    private fun open(thread: String): CommentsListActivity {
        val intent = CommentsListActivity.getCallingIntent(RuntimeEnvironment.getApplication(), thread, "Final de copa", true,
            CommentsAnalyticsData("Final de copa", null, null, null, null, null, "noticia"))
        return Robolectric.buildActivity(CommentsListActivity::class.java, intent).setup().get()
    }

    /**
     * Flattens the text of every TextView under view, depth first, into strings.
     */
    private fun texts(view: View): List<String> = views(view).map { it.text.toString() }

    /**
     * Makes up to 200 rounds of draining the main looper and then sleeping 20 ms, about four
     * seconds, and returns as soon as shown holds; on timeout the error lists every text on screen
     * to show what appeared instead.
     */
    private fun waitFor(activity: CommentsListActivity, id: Int, shown: (View) -> Boolean): View {
        val view = activity.findViewById<View>(id)
        repeat(200) {
            // Idling runs the work posted to the main thread, so loaded data reaches the views
            // before the check.
            ShadowLooper.idleMainLooper()
            if (shown(view)) return view
            Thread.sleep(20)
        }
        throw AssertionError("not shown: " + texts(activity.window.decorView))
    }

    @Test
    fun showsTheThreadsCommentsFromTheService() {
        // One message, c1, whose idMsgReply is the thread id n1; its author u1 resolves through
        // userProfiles to name plus surname, "Ana Pérez".
        File(data, "mobile.news.example/app/threads/n1.json").apply { parentFile!!.mkdirs() }.writeText(
            """{"numMessages":1,"messages":[
              {"idMsg":"c1","idMsgReply":"n1","userOrigin":"u1","tsMessage":1700000000,"content":"Gran partido","deleted":0}],
             "threadProfiles":{"_n1":{"numAnswers":{}}},
             "userProfiles":{"u1":{"pathPhoto":"","name":"Ana","surname":"Pérez"}}}"""
        )
        val activity = open("n1")
        // The cast assumes the id names a RecyclerView; the adapter is expected to be set already,
        // and the wait only checks that it has items.
        val list = waitFor(activity, R.id.comments__list_rv) { (it as RecyclerView).adapter!!.itemCount > 0 } as RecyclerView
        // Without measure and layout the RecyclerView has no children, and texts(list) would
        // return an empty list.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)

        val shown = texts(list)
        assertEquals(true, "Gran partido" in shown)
        assertEquals(true, "Ana Pérez" in shown)
        // For this one-message thread, the header count is expected to read "1".
        assertEquals("1", activity.findViewById<TextView>(R.id.comments__list_num_comments).text.toString())
    }

    @Test
    fun aCommentIsSharedAsTextAndItsAnswersOpen() {
        // Here c2 answers c1, and numAnswers "_c1":1 is expected to give c1's row the label "1
        // respuesta"; u9 has no profile entry.
        File(data, "mobile.news.example/app/threads/n1.json").apply { parentFile!!.mkdirs() }.writeText(
            """{"numMessages":2,"messages":[
              {"idMsg":"c1","idMsgReply":"n1","userOrigin":"u1","tsMessage":1700000000,"content":"Gran partido","deleted":0},
              {"idMsg":"c2","idMsgReply":"c1","userOrigin":"u9","tsMessage":1700000100,"content":"Sí","deleted":0}],
             "threadProfiles":{"_n1":{"numAnswers":{"_c1":1}}},
             "userProfiles":{"u1":{"pathPhoto":"","name":"Ana","surname":"Pérez"}}}"""
        )
        val activity = open("n1")
        val list = waitFor(activity, R.id.comments__list_rv) { (it as RecyclerView).adapter!!.itemCount > 0 } as RecyclerView
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // single throws when no TextView, or more than one, has the text, so each tap also checks
        // that its label is unique on screen.
        fun tap(text: String) = views(list).single { it.text.toString() == text }.performClick()

        tap("Compartir")
        // Sharing is expected to start a system chooser that wraps the real share intent in
        // EXTRA_INTENT.
        val chooser = org.robolectric.Shadows.shadowOf(activity).nextStartedActivity
        assertEquals(android.content.Intent.ACTION_CHOOSER, chooser.action)
        // getParcelableExtra(String) is deprecated from API 33, and this call still uses it.
        @Suppress("DEPRECATION")
        val shared = chooser.getParcelableExtra<android.content.Intent>(android.content.Intent.EXTRA_INTENT)!!
        // The shared text is the author's full name, a colon and a space, then the content: "Ana
        // Pérez: Gran partido".
        assertEquals("Ana Pérez: Gran partido", shared.getStringExtra(android.content.Intent.EXTRA_TEXT))

        // The answer count label is expected to open CommentRepliesActivity with the comment's id
        // c1.
        tap("1 respuesta")
        val answers = org.robolectric.Shadows.shadowOf(activity).nextStartedActivity
        assertEquals(es.braratra.comments.ui.commentreplies.CommentRepliesActivity::class.java.name, answers.component!!.className)
        assertEquals("c1", answers.getStringExtra("EXTRA_COMMENT_ID"))
    }

    /** Lays [list] out on a 1080-pixel screen and gives the widths of its comment rows. */
    private fun rowWidths(list: RecyclerView): List<Int> {
        // takeIf turns a count of 0 or 1 into null, so the wait lasts until at least two items are
        // bound.
        UserPath.next { list.adapter?.itemCount?.takeIf { it > 1 } }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // Only CommentView children are measured, so any other kind of row is left out of the
        // widths.
        return (0 until list.childCount).map { list.getChildAt(it) }.filterIsInstance<CommentView>().map { it.width }
    }

    @Test
    fun anArticlesCommentsAndTheirAnswersAreAsWideAsTheirLists() {
        val article = "https://sportsnews.news.example/futbol/n1.html"
        // Type "bradato" makes the article's comments button open CommentsListActivity, where the
        // Disqus tests use "disqus" to reach the web thread.
        UserPath.article(data, article, "Final de copa", """"comments":{"id":"n1","type":"bradato","display":true,"allow":true},""")
        File(data, "mobile.news.example/app/threads/n1.json").apply { parentFile!!.mkdirs() }.writeText(
            """{"numMessages":2,"messages":[
              {"idMsg":"c1","idMsgReply":"n1","userOrigin":"u1","tsMessage":1700000000,"content":"Gran partido","deleted":0},
              {"idMsg":"c2","idMsgReply":"c1","userOrigin":"u9","tsMessage":1700000100,"content":"Sí","deleted":0}],
             "threadProfiles":{"_n1":{"numAnswers":{"_c1":1}}},
             "userProfiles":{"u1":{"pathPhoto":"","name":"Ana","surname":"Pérez"}}}""")
        val main = UserPath.startMain(data, UserPath.row(article, "Final de copa"))
        UserPath.tap(main, "Final de copa")
        // The button's label carries the count 2, matching the two messages in the thread file.
        UserPath.tap(main, "#  Ver 2 comentarios")

        val comments = UserPath.started(main, CommentsListActivity::class.java)
        val list = comments.findViewById<RecyclerView>(R.id.comments__list_rv)
        // distinct() must collapse to exactly [1080], so every comment row spans the full width
        // and at least one row exists; an empty list would fail.
        assertEquals(listOf(1080), rowWidths(list).distinct())
        UserPath.tap(comments, "1 respuesta")
        val replies = UserPath.started(comments, CommentRepliesActivity::class.java)
        assertEquals(listOf(1080), rowWidths(replies.findViewById(R.id.comments__replies_rv)).distinct())
    }

    /**
     * Collects TextViews depth first, in child order; a view that is neither a TextView nor a
     * ViewGroup adds nothing.
     */
    private fun views(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { views(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theNewCommentBarOpensTheLoginGateWhoseButtonLogsInAndTheCrossCloses() {
        // No thread file exists for "missing", and this test never waits for loading; it uses only
        // the bar, the gate and the cross.
        val activity = open("missing")
        // No user is signed in: the bar's click (DelegatingClickListener kind 0) reaches the login gate.
        activity.findViewById<View>(R.id.comments__container__new_comment).performClick()
        val started = org.robolectric.Shadows.shadowOf(activity).nextStartedActivity
        assertEquals(es.braratra.comments.ui.commentlogin.CommentLoginActivity::class.java.name, started.component!!.className)
        // The gate's login button (CommentLoginClickListener kind 0) opens the login screen.
        val gate = Robolectric.buildActivity(es.braratra.comments.ui.commentlogin.CommentLoginActivity::class.java, started).setup().get()
        gate.findViewById<View>(R.id.comment_label__button__login).performClick()
        // Only the simple class name is compared, without its package.
        assertEquals("LoginActivity", org.robolectric.Shadows.shadowOf(gate).nextStartedActivity.component!!.className.substringAfterLast('.'))
        // The cross button is expected to finish the comments activity.
        activity.findViewById<View>(R.id.comments__list_ic_cross).performClick()
        assertEquals(true, activity.isFinishing)
    }

    @Test
    fun anUnknownThreadShowsTheError() {
        val activity = open("missing")
        // waitFor throws if the error view does not turn visible within its rounds, so no further
        // assertion is needed.
        waitFor(activity, R.id.comments__list_error) { it.visibility == View.VISIBLE }
    }
}
