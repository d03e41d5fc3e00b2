/*
 * Models the rows of a comments list as a sealed family. Each subclass fixes its viewType, so an
 * adapter can pick a layout by number and tell rows apart by id. The header, temporary, error and
 * button rows are data classes whose ids default to fixed strings, so two rows of one kind that
 * keep the default share an id.
 */
package app.article

sealed class CommentItem(
    val viewType: Int,
    open val id: String?,
) {
    /** The adapter's row kinds by viewType: the temporary and error items are placeholders. */
    enum class ViewType(val value: Int) {
        BODY(0), LINK_PLACEHOLDER(1), IMAGE_PLACEHOLDER(2), AUTHOR_PLACEHOLDER(3), HEADER(4), FOOTER(5), BUTTON(6)
    }

    class CommentBody protected constructor() : CommentItem(
        viewType = 0,
        id = null,
    ) {
        override val id: String? = null

        // Every field of this item is always null, so any two instances are equal
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CommentBody) return false
            return true
        }

        override fun hashCode(): Int {
            throw NullPointerException()
        }

        override fun toString(): String {
            return "CommentBody(id=null, commentId=null, userImage=null, userName=null, time=0, message=null, deleted=false, answers=0, isUserLogged=false)"
        }
    }

    /**
     * viewType 1 here matches LINK_PLACEHOLDER's value in ViewType. These numbers are written as
     * literals, so they must be kept in step with the enum by hand.
     */
    data class CommentTemporal(
        override val id: String = "temp",
    ) : CommentItem(viewType = 1, id = id)

    data class CommentError(
        override val id: String = "error",
    ) : CommentItem(viewType = 2, id = id)

    data class CommentsHeader(
        override val id: String = "header",
        val comments: Int,
        val isUserLogged: Boolean,
        val commentsId: String,
        val isActive: Boolean,
    ) : CommentItem(viewType = 4, id = id)

    data class CommentsButton(
        override val id: String = "comments-button",
        val commentId: String?,
        val type: String?,
        val isActive: Boolean,
        val numComments: Int?,
    ) : CommentItem(viewType = 6, id = id)
}
