/*
 * Integer view types for normal, login and check comment rows.
 */
package es.braratra.comments.ui.commentslist.adapter

internal enum class CommentViewType(val type: Int) {
    NORMAL(1),
    LOGIN(2),
    CHECK(3)
}
