/*
 * Callbacks the reply rows raise: answer a comment, open its replies, or share its author and
 * text.
 */
package es.braratra.comments.ui.commentreplies.adapter

interface CommentRepliesListener {
    fun onClickResponse(id: String, user: String, content: String, avatar: String)
    fun onClickReplies(id: String)
    fun onClickShare(user: String, content: String)
}
