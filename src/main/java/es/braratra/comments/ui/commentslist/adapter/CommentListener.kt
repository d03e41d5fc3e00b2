/*
 * Callbacks from comment rows: reply, share, open replies, and the login and register buttons.
 */
package es.braratra.comments.ui.commentslist.adapter

interface CommentListener {
    fun onClickResponse(id: String, userName: String, message: String, userImage: String)
    /**
     * Only userName is required; calls that give all four of the first overload's arguments
     * resolve to that overload.
     */
    fun onClickResponse(id: String = "", userName: String, message: String = "", userImage: String = "", extra: String = "")
    fun onClickShare(userName: String, message: String)
    fun onClickReplies(id: String)

    fun onLoginClick()
    fun onRegisterClick()
}
