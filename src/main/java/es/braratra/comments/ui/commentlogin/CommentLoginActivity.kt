package es.braratra.comments.ui.commentlogin

/**
 * Extra key; readers and writers must use this exact string.
 */
private const val EXTRA_COMMENTS = "EXTRA_COMMENTS"
