/*
 * Builds CommentsListAdapter rows without a RecyclerView. rows() creates a view holder for each
 * position's view type inside a themed FrameLayout, then binds it, so its views can be clicked
 * directly. The listener appends a string to clicks for each callback it records, so a test can
 * check both which callbacks fired and their order. The three CommentVo fixtures differ in id,
 * image, reply count and their two boolean arguments.
 */
package es.braratra.comments.ui.commentslist.adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import es.braratra.comments.R
import es.braratra.comments.ui.models.CommentVo
import es.braratra.commonresources.views.CommentView
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The comments list's rows: the login row for an anonymous user, the user's own comment apart, the comments. */
@RunWith(RobolectricTestRunner::class)
class CommentsListAdapterTest {

    /**
     * Shared by every test on this instance, and read after the clicks in the order they happened.
     */
    private val clicks = mutableListOf<String>()
    private val listener = object : CommentListener {
        override fun onClickResponse(id: String, userName: String, message: String, userImage: String) { clicks += "reply $id" }
        // This five-argument variant records nothing, so the adapter calling it instead of the
        // four-argument one would fail the reply assertion.
        override fun onClickResponse(id: String, userName: String, message: String, userImage: String, extra: String) {}
        override fun onClickShare(userName: String, message: String) { clicks += "share $userName" }
        override fun onClickReplies(id: String) { clicks += "replies $id" }
        override fun onLoginClick() { clicks += "login" }
        override fun onRegisterClick() { clicks += "register" }
    }
    /**
     * Rows are inflated under AppTheme through this wrapper.
     */
    private val parent = FrameLayout(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
    /**
     * An empty id, a null image and a final true; with no user logged in, this comment is expected
     * in its own CommentCheckViewHolder row.
     */
    private val mine = CommentVo("", null, "Yo", Date(), "Mi comentario", 0, false, true)
    private val other = CommentVo("c1", "https://img.example/a.png", "Ana", Date(), "Gran partido", 2, false, false)
    private val deleted = CommentVo("c2", null, "Luis", Date(), "borrado", 0, true, false)

    /**
     * Each position is created with its own view type and bound at once, so the list matches what
     * the adapter would show.
     */
    private fun rows(adapter: CommentsListAdapter) = (0 until adapter.itemCount).map { position ->
        adapter.onCreateViewHolder(parent, adapter.getItemViewType(position)).also { adapter.onBindViewHolder(it, position) }
    }

    @Test
    fun anAnonymousUserGetsTheLoginRowFirstAndOwnCommentApart() {
        // Not logged in, two comments give three rows: the login row first, then mine's row, then
        // other's.
        val adapter = CommentsListAdapter(listener).apply { submit(listOf(mine, other), userIsLogged = false) }
        val rows = rows(adapter)

        assertEquals(3, rows.size)
        assertTrue(rows[0] is CommentLoginViewHolder)
        assertTrue(rows[1] is CommentCheckViewHolder)
        assertTrue(rows[2] is CommentViewHolder)
        rows[0].itemView.findViewById<TextView>(R.id.row_comments_list_login__btn_login).performClick()
        assertEquals(listOf("login"), clicks)
    }

    @Test
    fun aCommentRowShowsItsTextAndActionsAndADeletedOneNeither() {
        val adapter = CommentsListAdapter(listener).apply { submit(listOf(other, deleted), userIsLogged = true) }
        // The destructuring needs at least two rows; logged in, there is no login row, so the rows
        // are other's and deleted's.
        val (row, gone) = rows(adapter).map { it.itemView as CommentView }

        assertEquals("Gran partido", row.textView.text.toString())
        // The reply count 2 in other's fixture is expected to read "2 respuestas"; clicking it
        // then "Responder" records replies before reply.
        texts(row).first { it.text == "2 respuestas" }.performClick()
        texts(row).first { it.text == "Responder" }.performClick()
        assertEquals(listOf("replies c1", "reply c1"), clicks)
        assertTrue(texts(gone).any { it.text == "Comentario eliminado" && it.visibility == View.VISIBLE })
        // The deleted row hides its text and shows no visible "Responder".
        assertTrue(gone.textView.visibility == View.GONE && texts(gone).none { it.text == "Responder" && it.visibility == View.VISIBLE })
    }

    private fun texts(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
