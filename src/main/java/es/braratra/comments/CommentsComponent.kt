package es.braratra.comments

import analytics.AnalyticsTracker
import app.di.data.RepositoryProvider
import app.network6.HttpModule
import es.braratra.comments.ui.commentdisqus.CommentsDisqusFragment
import es.braratra.comments.ui.commentlogin.CommentLoginActivity
import es.braratra.comments.ui.commentreplies.CommentRepliesActivity
import es.braratra.comments.ui.commentslist.CommentsListActivity
import es.braratra.comments.ui.comunityrules.CommunityRulesActivity
import es.braratra.comments.ui.navigator.CommentsOutNavigatorComponent
import es.braratra.comments.ui.newcomment.NewCommentActivity

/**
 * The comments module's component (DaggerCommentsComponent): built once by the host from its
 * session data, its navigators, its HTTP client and its tracker; each screen builds its own
 * subcomponent from it.
 */
interface CommentsComponent {

    fun commentsListActivityBuilder(): CommentsListActivity.CommentsListComponent.Builder
    fun disqusCommentsComponentBuilder(): CommentsDisqusFragment.CommentsSubComponent.Builder
    fun commentLoginActivityActivityBuilder(): CommentLoginActivity.MyComponent.Builder
    fun commentRepliesActivityBuilder(): CommentRepliesActivity.MyComponent.Builder
    fun newCommentActivityActivityBuilder(): NewCommentActivity.MyComponent.Builder
    fun communityRulesActivityBuilder(): CommunityRulesActivity.MyComponent.Builder

    interface Builder {
        fun with(sessionDataComponent: RepositoryProvider): Builder
        fun with(commentsOutNavigatorComponent: CommentsOutNavigatorComponent): Builder
        fun with(remoteComponent: HttpModule): Builder
        fun with(analyticsTracker: AnalyticsTracker): Builder
        fun build(): CommentsComponent
    }

    /** What the host application implements to hand the comments screens their component. */
    interface Provider {
        val commentsComponent: CommentsComponent
    }
}
