/*
 * Publishes through NewCommentActivity against a StandInServer, then checks that the lists show
 * what was sent. @Before writes a one-comment thread n1 and sets a session user before any screen
 * is built. publish fills the editor, clicks publish and polls until the editor finishes. The
 * first test builds the comments list from the intent the editor started. The second test pauses
 * and resumes the replies screen before polling it for the new answer.
 */
package es.braratra.comments.ui.newcomment

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.setup.BaseApplication
import es.braratra.analytics.comments.CommentsAnalyticsData
import es.braratra.comments.R
import es.braratra.comments.ui.commentreplies.CommentRepliesActivity
import es.braratra.comments.ui.commentslist.CommentsListActivity
import java.io.File
import java.nio.file.Files
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.StandInServer

/**
 * Writing as a signed-in user: a comment on the news is sent to the comments service and the news'
 * comments then list it; an answer written from a comment's answers joins them.
 */
@RunWith(RobolectricTestRunner::class)
class NewCommentActivityTest {

    private val data: File = Files.createTempDirectory("standin").toFile()
    private lateinit var server: StandInServer
    /**
     * The same analytics data goes to both the news editor and the replies screen.
     */
    private val analytics = CommentsAnalyticsData("Final de copa", null, null, null, null, null, "noticia")

    @Before
    fun start() {
        server = StandInServer.start(data)
        // The seed thread has only c1, so after publishing the list should hold exactly one more
        // comment.
        File(data, "mobile.news.example/app/threads/n1.json").apply { parentFile!!.mkdirs() }.writeText(
            """{"numMessages":1,"messages":[
              {"idMsg":"c1","idMsgReply":"n1","userOrigin":"u1","tsMessage":1700000000,"content":"Gran partido","deleted":0}],
             "threadProfiles":{"_n1":{"numAnswers":{}}},
             "userProfiles":{"u1":{"pathPhoto":"","name":"Ana","surname":"Pérez"}}}"""
        )
        // User id u2 and name Eva are set before any activity is built.
        BaseApplication.instance.sessionStore.apply { setUserId("u2"); setUserName("Eva") }
    }

    @After
    fun stop() {
        server.stop()
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Makes up to 200 rounds of draining the main looper and sleeping 20 ms, and it does not fail
     * on timeout; callers assert afterwards, or read whatever is shown.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(200) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(20)
        }
    }

    /** Writes [text] and publishes it; the editor closes once the service has it. */
    private fun publish(editor: NewCommentActivity, text: String) {
        editor.findViewById<EditText>(R.id.create_comment__input__text).setText(text)
        editor.findViewById<View>(R.id.create_comment__btn__publish).performClick()
        // The editor finishing is taken as the sign that the service accepted the text; the
        // assertion after it fails if that never happens.
        idleUntil { editor.isFinishing }
        assertTrue(editor.isFinishing)
    }

    private fun shown(list: RecyclerView): List<String> {
        idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return texts(list)
    }

    @Test
    fun aPublishedCommentIsListedOnTheNewsComments() {
        val intent = NewCommentActivity.getCallingIntentNewsReply(BaseApplication.instance, "n1", "Final de copa", analytics)
        val editor = Robolectric.buildActivity(NewCommentActivity::class.java, intent).setup().get()
        publish(editor, "¡Vamos!")

        // The editor's next started intent is expected to open the comment list, so the list is
        // built from that intent.
        val comments = Robolectric.buildActivity(CommentsListActivity::class.java, shadowOf(editor).nextStartedActivity).setup().get()
        val shown = shown(comments.findViewById(R.id.comments__list_rv))
        assertTrue(shown.toString(), "Gran partido" in shown && "¡Vamos!" in shown)
        // The count is expected to be "2": the seeded c1 plus the one just published.
        assertEquals("2", comments.findViewById<TextView>(R.id.comments__list_num_comments).text.toString())
    }

    @Test
    fun anAnswerWrittenFromACommentsAnswersJoinsThem() {
        // Opens the answers of comment c1 in thread n1.
        val intent = CommentRepliesActivity.getCallingIntent(BaseApplication.instance, "n1", "Final de copa", "c1", analytics)
        val replies = Robolectric.buildActivity(CommentRepliesActivity::class.java, intent).setup()
        val list = replies.get().findViewById<RecyclerView>(R.id.comments__replies_rv)
        // The replies list is expected to include the answered comment itself.
        assertTrue("Gran partido" in shown(list))

        replies.get().findViewById<View>(R.id.comments__container__new_comment).performClick()
        val answer = shadowOf(replies.get()).nextStartedActivity
        publish(Robolectric.buildActivity(NewCommentActivity::class.java, answer).setup().get(), "Sí, el mejor")

        // A pause and resume cycle is given to the replies screen after the editor has closed.
        replies.pause().resume()
        idleUntil { "Sí, el mejor" in shown(list) }
        // Filtering down to the two texts ignores the other labels, and the expected list requires
        // the comment before its answer, each appearing once.
        assertEquals(listOf("Gran partido", "Sí, el mejor"), shown(list).filter { it == "Gran partido" || it == "Sí, el mejor" })
    }
}
