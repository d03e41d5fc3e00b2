/*
 * Screen states for the comments list: loading, error, a received sign-in result, or a rendered
 * list with paging and login flags.
 */
package es.braratra.comments.ui.commentslist

import es.braratra.comments.ui.models.CommentsListVo
import es.braratra.comments.ui.models.DisqusSignResponseVO

internal sealed class CommentsListState {
    object Loading : CommentsListState()
    object Error : CommentsListState()
    data class SignReceived(val signResult: DisqusSignResponseVO) :
        CommentsListState()

    /**
     * A full snapshot of the list; currentPage is nullable and isLoading can be true while data is
     * still shown.
     */
    data class Render(
            val data: CommentsListVo,
            val isLoading: Boolean,
            val currentPage: Int?,
            val userIsLoged: Boolean
    ) : CommentsListState()
}
