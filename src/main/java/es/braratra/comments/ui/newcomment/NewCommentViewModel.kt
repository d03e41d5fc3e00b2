/*
 * Sends the editor's text. publish checks the text, the user and the current state, moves to
 * SENDING and posts in viewModelScope. The post goes either to a Disqus thread or through the use
 * case. On failure it sets ERROR; on success it tracks the action, navigates and finishes. The
 * activity fills the target fields before any publish and observes state.
 */
package es.braratra.comments.ui.newcomment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.share.KeyValueStore
import es.braratra.analytics.comments.CommentsAnalytics
import es.braratra.comments.domain.models.CommentResponse
import es.braratra.comments.domain.usecase.PostCommentUseCase
import es.braratra.comments.ui.navigator.CommentsInsideNavigator
import kotlinx.coroutines.launch

/**
 * Writes a comment on a news (newsId), or an answer (isReply) to a comment (commentId), as the
 * signed-in user; to a Disqus thread when one is given. A published comment shows at the top of the
 * news' comments; an answer takes the user back to the answers.
 */
class NewCommentViewModel(
    private val useCase: PostCommentUseCase,
    val sessionData: KeyValueStore,
    private val navigator: CommentsInsideNavigator,
    val analytics: CommentsAnalytics,
    val isReply: Boolean,
) : ViewModel() {

    /**
     * State starts at EDITING. Only SENDING blocks publish, so after ERROR the user can send
     * again.
     */
    enum class State { EDITING, SENDING, ERROR }

    val state = MutableLiveData(State.EDITING)

    /**
     * Written by the activity from its intent; empty when the extra is missing.
     */
    var newsId = ""
    var title = ""
    var commentId = ""
    var disqusApiKey = ""
    var disqusAuth = ""
    var threadId = ""

    fun publish(text: String) {
        val message = text.trim()
        val userId = sessionData.getUserId()
        // For example, "  " trims to empty and nothing is sent. A null user id or a post already
        // in flight also returns without changing state.
        if (message.isEmpty() || userId == null || state.value == State.SENDING) return
        state.value = State.SENDING
        viewModelScope.launch {
            val published = runCatching {
                // A non-empty threadId picks Disqus, which succeeds when the returned id is
                // non-empty. Otherwise a reply targets commentId and a new comment targets newsId,
                // and any status but REFUSED succeeds. A thrown exception becomes false, which
                // leads to ERROR.
                if (threadId.isNotEmpty()) useCase.postDisqus(threadId, disqusApiKey, disqusAuth, message).id.isNotEmpty()
                else useCase(userId, if (isReply) commentId else newsId, message, isReply).status != CommentResponse.REFUSED
            }.getOrDefault(false)
            if (!published) {
                state.value = State.ERROR
                return@launch
            }
            analytics.trackAction(if (isReply) "comentario respuesta" else "comentario nuevo", PAGE_NAME)
            // Only a new comment opens the news' comment list with the sent message, the user's
            // name and photo and the current time.
            if (!isReply) {
                navigator.toCommentsListNewResponse(newsId, title, analytics.data, sessionData.getUserName(), message,
                    System.currentTimeMillis(), sessionData.getUserPhoto())
            }
            navigator.finish()
        }
    }

    fun close() = navigator.finish()

    class Factory(
        private val useCase: PostCommentUseCase,
        private val sessionData: KeyValueStore,
        private val navigator: CommentsInsideNavigator,
        private val analytics: CommentsAnalytics,
        private val isReply: Boolean,
    ) : ViewModelProvider.Factory {
        // Returns a NewCommentViewModel whatever class is asked for.
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            NewCommentViewModel(useCase, sessionData, navigator, analytics, isReply) as T
    }

    companion object {
        const val PAGE_NAME = "comentarios/nuevo"
    }
}
