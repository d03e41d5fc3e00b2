/*
 * Holds the replies screen's state as a LiveData of State and does the screen's navigation. load
 * sets Loading, runs the use case in viewModelScope and maps its result to Loaded or Error. Every
 * handler that opens another screen passes along the news and the analytics data this instance was
 * built with. Answering goes through onClickResponse, which sends a signed-out user to the login
 * screen instead.
 */
package es.braratra.comments.ui.commentreplies

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.share.KeyValueStore
import es.braratra.analytics.comments.CommentsAnalytics
import es.braratra.comments.domain.models.CommentBo
import es.braratra.comments.domain.usecase.GetCommentRepliesUseCase
import es.braratra.comments.ui.commentreplies.adapter.CommentRepliesListener
import es.braratra.comments.ui.models.AnswerType
import es.braratra.comments.ui.models.AnswerVo
import es.braratra.comments.ui.navigator.CommentsInsideNavigator
import kotlinx.coroutines.launch

/**
 * A comment (fromMsg) of a news (newsId) with the answers to it, in thread order; answering needs
 * a signed-in user.
 */
class CommentRepliesViewModel(
    val newsId: String,
    val newsTitle: String,
    val fromMsg: String,
    private val useCase: GetCommentRepliesUseCase,
    private val navigator: CommentsInsideNavigator,
    val sessionData: KeyValueStore,
    val analytics: CommentsAnalytics,
) : ViewModel(), CommentRepliesListener {

    sealed class State {
        object Loading : State()
        object Error : State()
        data class Loaded(val comment: AnswerVo, val answers: List<AnswerVo>) : State()
    }

    val state = MutableLiveData<State>()

    fun load() {
        state.value = State.Loading
        viewModelScope.launch {
            runCatching { useCase(newsId, fromMsg) }
                .onSuccess { bo ->
                    val author = bo.comment.userName
                    // Example: with three answers last is 2, so they get FIRST, MIDDLE and LAST; a
                    // single answer gets NONE, and with no answers the map yields an empty list.
                    val last = bo.answers.lastIndex
                    state.value = State.Loaded(
                        bo.comment.toAnswerVo(AnswerType.NONE, author),
                        bo.answers.mapIndexed { i, answer ->
                            answer.toAnswerVo(
                                when {
                                    last == 0 -> AnswerType.NONE
                                    i == 0 -> AnswerType.FIRST
                                    i == last -> AnswerType.LAST
                                    else -> AnswerType.MIDDLE
                                },
                                author
                            )
                        }
                    )
                }
                .onFailure { state.value = State.Error }
        }
    }

    /** The answer bar: a reply to the comment shown on top. */
    fun onNewAnswer() {
        // Does nothing until a load succeeds, and nothing during a reload either, since state is
        // then Loading.
        val comment = (state.value as? State.Loaded)?.comment ?: return
        onClickResponse(comment.id, comment.userName, comment.message, comment.userImage)
    }

    fun close() = navigator.finish()

    override fun onClickResponse(id: String, user: String, content: String, avatar: String) {
        // A non-null user id is taken as signed in.
        if (sessionData.getUserId() != null) navigator.toNewCommentReply(id, user, content, newsTitle, avatar, newsId, analytics.data)
        else navigator.toCommentLogin(analytics.data)
    }

    override fun onClickReplies(id: String) = navigator.toCommentReplies(newsId, newsTitle, id, REPLIES_REQUEST, analytics.data)

    override fun onClickShare(user: String, content: String) = navigator.shareComment(newsTitle, user, content)

    private fun CommentBo.toAnswerVo(type: AnswerType, originalAuthor: String) =
        AnswerVo(id, userImage.orEmpty(), userName, time, message, answers, deleted, type, userName == originalAuthor)

    class Factory(
        private val newsId: String,
        private val newsTitle: String,
        private val fromMsg: String,
        private val useCase: GetCommentRepliesUseCase,
        private val navigator: CommentsInsideNavigator,
        private val sessionData: KeyValueStore,
        private val analytics: CommentsAnalytics,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            CommentRepliesViewModel(newsId, newsTitle, fromMsg, useCase, navigator, sessionData, analytics) as T
    }

    private companion object {
        const val REPLIES_REQUEST = 4202
    }
}
