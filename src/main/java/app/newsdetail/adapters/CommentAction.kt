/*
 * Defines the navigation requests that comment rows send to a listener: login or registration,
 * scrolling to parts of the comments, replying to a person, or opening replies to a comment by id.
 */
package app.newsdetail.adapters

sealed class CommentAction {
    /**
     * typeNavigation is empty unless a caller passes one.
     */
    data class ToLogin(val toRegister: Boolean, val typeNavigation: String = "") : CommentAction()

    object ToCommentsPage : CommentAction()
    object ToCommentsTop : CommentAction()
    object ToCommentsList : CommentAction()
    object ToCommentsHeader : CommentAction()
    object ToCommentsFooter : CommentAction()
    object ToCommentsBottom : CommentAction()
    data class ToNewCommentPersonReply(
        val userName: String,
        val message: String,
        val userImage: String
    ) : CommentAction()
    data class ToCommentReplies(val commentId: String) : CommentAction()
}
