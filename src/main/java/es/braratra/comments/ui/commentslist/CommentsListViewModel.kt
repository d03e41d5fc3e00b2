/*
 * Keeps the comments list's paging state (the comments gathered so far, the last page loaded and
 * the running fetch) and publishes each result as a CommentsListState. load clears that state and
 * calls loadNextPage, which asks the use case for page + 1 and appends the result; the activity
 * calls loadNextPage again at the list's end. The listener overrides turn row actions into
 * navigation, sending a signed-out user to the login screen.
 */
package es.braratra.comments.ui.commentslist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsTracker
import app.share.KeyValueStore
import es.braratra.analytics.comments.CommentsAnalytics
import es.braratra.comments.domain.usecase.GetCommentsUseCase
import es.braratra.comments.ui.commentslist.adapter.CommentListener
import es.braratra.comments.ui.models.CommentVo
import es.braratra.comments.ui.models.CommentsListVo
import es.braratra.comments.ui.models.toVo
import es.braratra.comments.ui.navigator.CommentsInsideNavigator
import es.braratra.comments.ui.navigator.CommentsOutNavigator
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * The comments of one news thread (id), page by page, with the user's own comment just sent shown
 * first until it is listed; the rows' actions open replies, a reply or the login, or share.
 */
class CommentsListViewModel(
    private val useCase: GetCommentsUseCase,
    val sessionData: KeyValueStore,
    private val navigator: CommentsOutNavigator,
    private val insideNavigator: CommentsInsideNavigator,
    val title: String,
    val id: String,
    val bus: AnalyticsTracker,
    val analytics: CommentsAnalytics,
) : ViewModel(), CommentListener {

    internal val state = MutableLiveData<CommentsListState>()

    /** The user's comment just sent, shown as a check row until the service lists it. */
    var newResponse: CommentVo? = null

    /**
     * Grows by one page per successful fetch and is reset only by load.
     */
    private var comments: List<CommentVo> = emptyList()
    /**
     * The last page loaded; 0 means none yet, so the first fetch asks for page 1.
     */
    private var page = 0
    private var pageJob: Job? = null

    /**
     * Signed in means a non-null user id in the session store, read anew on each use.
     */
    val userIsLogged get() = sessionData.getUserId() != null

    fun load() {
        // Cancelling first stops a fetch that is still running from appending its page to the list
        // just cleared.
        pageJob?.cancel()
        page = 0
        comments = emptyList()
        loadNextPage()
    }

    fun loadNextPage() {
        state.value = CommentsListState.Loading
        pageJob = viewModelScope.launch {
            // runCatching also catches the cancellation, so the isActive check drops the outcome
            // of a cancelled job, success or failure, instead of rendering it.
            runCatching { useCase(id, page + 1) }
                .also { if (!isActive) return@launch }
                .onSuccess { bo ->
                    page++
                    val listed = bo.toVo()
                    comments = comments + listed.comments
                    // The sent comment stays on top until a listed comment carries the same
                    // message. Once a loaded page holds it, pending is null and the comment shows
                    // only once, in its listed place.
                    val pending = newResponse?.takeIf { new -> comments.none { it.message == new.message } }
                    state.value = CommentsListState.Render(
                        CommentsListVo(listed.totalComments, comments.size, listOfNotNull(pending) + comments),
                        false,
                        page.takeIf { comments.size < listed.totalComments },
                        userIsLogged
                    )
                }
                .onFailure { state.value = CommentsListState.Error }
        }
    }

    /** Writing a comment needs a signed-in user: else the login gate opens. */
    fun onNewComment() {
        if (userIsLogged) insideNavigator.toNewComment(id, title, analytics.data)
        else insideNavigator.toCommentLogin(analytics.data)
    }

    fun close() = insideNavigator.finish()

    override fun onClickResponse(id: String, userName: String, message: String, userImage: String) {
        if (userIsLogged) insideNavigator.toNewCommentReply(id, userName, message, title, userImage, this.id, analytics.data)
        else insideNavigator.toCommentLogin(analytics.data)
    }

    override fun onClickResponse(id: String, userName: String, message: String, userImage: String, extra: String) =
        onClickResponse(id, userName, message, userImage)

    override fun onClickShare(userName: String, message: String) = insideNavigator.shareComment(title, userName, message)

    override fun onClickReplies(id: String) = insideNavigator.toCommentReplies(this.id, title, id, REPLIES_REQUEST, analytics.data)

    override fun onLoginClick() = navigator.login(analytics.data.typeNavigation, sessionData)

    override fun onRegisterClick() = navigator.register(analytics.data.typeNavigation, sessionData)

    class Factory(
        private val useCase: GetCommentsUseCase,
        private val sessionData: KeyValueStore,
        private val navigator: CommentsOutNavigator,
        private val insideNavigator: CommentsInsideNavigator,
        private val title: String,
        private val id: String,
        private val bus: AnalyticsTracker,
        private val analytics: CommentsAnalytics,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            CommentsListViewModel(useCase, sessionData, navigator, insideNavigator, title, id, bus, analytics) as T
    }

    companion object {
        const val REPLIES_REQUEST = 4201
    }
}
