/*
 * Fetches the comment count for an article from one of two endpoints, chosen by provider, and
 * swaps a temporary comment placeholder in the view model for the real comment blocks. On success
 * it updates the total, refreshes the author header with that total and builds either a comments
 * button or a comments header. It then splices those blocks in where the placeholder was and posts
 * the new list. On failure it puts an error item in the placeholder's place.
 */
package app.detail

import androidx.lifecycle.viewModelScope
import app.article.CommentItem
import app.article.HeaderItem
import app.detail.state.DetailState
import app.logging.Logger
import app.sports.model.DisqusNumberCommentsBO
import app.sports.model.BradatoPanelBO
import app.util2.Result
import kotlinx.coroutines.launch

class CommentModuleRequest(private val provider: String, private val viewModel: DetailViewModel, private val disqusId: String, private val threadId: String, private val commentItem: CommentItem.CommentTemporal) {
    suspend fun run() {
        // Only the exact provider "disqus" queries by disqusId; any other value queries by
        // threadId, and the cast of the result below must match this choice.
        val comments = if(provider != "disqus")
            viewModel.api.getLook(threadId)
        else viewModel.api.getBannerInfo(disqusId)

        when(comments) {
            is Result.Success -> {
                // The casts assume each endpoint returns the type named here; a different value
                // type would throw ClassCastException.
                if (provider == "disqus") viewModel.idResponse = (comments.value as DisqusNumberCommentsBO).idResponse
                val totalMessages = if(provider == "disqus") (comments.value as DisqusNumberCommentsBO).totalMessages else (comments.value as BradatoPanelBO).totalMessages
                viewModel.totalComments = totalMessages
                viewModel.bradatoPanel = BradatoPanelBO(totalMessages, listOf())
                val addedItems = ArrayList<CommentItem>()
                // The header author is rebuilt with the new total and put back at its old index,
                // so header order is kept. Nothing changes if the author is not already in
                // headerItems.
                viewModel.headerAuthor?.let { autor ->
                    if (viewModel.headerItems.contains(autor)) {
                        val index = viewModel.headerItems.indexOf(autor)
                        viewModel.headerItems.remove(autor)
                        viewModel.headerAuthor = HeaderItem.HeaderAuthor("headerAuthor", autor.authorName, autor.date, autor.hour, autor.commentsId, autor.commentsActive, autor.commentsDisplay, viewModel.totalComments, autor.commentsType)
                        viewModel.headerItems.add(index, viewModel.headerAuthor!!)
                        viewModel.updateHeader()
                    }
                }
                viewModel.newsDetail?.let {
                    // With a total of 0, a CommentsHeader is added instead of a button. That
                    // header is active if comments are active or the article allows comments.
                    if (!it.noAppVersion && !it.liveButton) {
                        val totComments = viewModel.totalComments
                        val commActive = viewModel.commentsActive
                        if (totComments > 0) addedItems.add(CommentItem.CommentsButton(commentId = threadId, type = it.commentType, isActive = commActive, numComments = totComments))
                        else addedItems.add(CommentItem.CommentsHeader(commentsId = threadId, isUserLogged = viewModel.keyValueStore.getUserId() != null, comments = totComments, isActive = commActive || viewModel.newsDetail?.commentAllow == true))
                    }
                }
                viewModel.viewModelScope.launch {
                    if (viewModel.commentItems.contains(commentItem)) {
                        // Inserting at the placeholder's index pushes it right by addedItems.size.
                        // For example, with the placeholder at 3 and two new items, the items sit
                        // at 3 and 4 and the placeholder moves to 5, where remove then finds it.
                        viewModel.commentItems.addAll(viewModel.commentItems.indexOf(commentItem), addedItems)
                        viewModel.commentItems.remove(commentItem)
                        viewModel.detailState.postValue(DetailState.SectionsLoaded(viewModel.commentItems.toList()))
                    }
                }
            }
            is Result.Failure -> {
                Logger.log("Comments is null")
                if (viewModel.commentItems.contains(commentItem)) {
                    // The error item takes the placeholder's slot, and the panel is reset to zero
                    // comments.
                    viewModel.commentItems.add(viewModel.commentItems.indexOf(commentItem), CommentItem.CommentError())
                    viewModel.commentItems.remove(commentItem)
                    viewModel.bradatoPanel = BradatoPanelBO(0, listOf())
                }
            }
        }
    }
}
