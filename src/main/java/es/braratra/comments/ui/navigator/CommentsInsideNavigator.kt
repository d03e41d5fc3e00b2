/*
 * Wraps one AppCompatActivity and turns each navigation request inside the comments section into
 * an intent, built by the target activity's calling-intent helper, then starts it from that
 * activity. Only the replies screen is started for a result, so the caller must handle its request
 * code when the result comes back. Sharing is delegated to a top-level shareComment function that
 * receives the held activity.
 */
package es.braratra.comments.ui.navigator

import androidx.appcompat.app.AppCompatActivity
import es.braratra.analytics.comments.CommentsAnalyticsData
import es.braratra.comments.ui.commentlogin.CommentLoginActivity
import es.braratra.comments.ui.commentreplies.CommentRepliesActivity
import es.braratra.comments.ui.commentslist.CommentsListActivity
import es.braratra.comments.ui.newcomment.NewCommentActivity

/*
    Class to navigate within the comments section
 */
class CommentsInsideNavigator(private val activity: AppCompatActivity) {

    /**
     * Starts the login screen with an intent that carries only the analytics data, and requests no
     * result.
     */
    fun toCommentLogin(commentsAnalyticsData: CommentsAnalyticsData) =
        activity.run { startActivity(CommentLoginActivity.getCallingIntent(activity, commentsAnalyticsData)) }


    /*
        Start the CommentReplies screen expecting a result
     */
    fun toCommentReplies(
        newsId: String,
        newsTitle: String,
        commentId: String,
        requestCode: Int,
        analyticsData: CommentsAnalyticsData
    ) = activity.startActivityForResult(
        CommentRepliesActivity.getCallingIntent(activity, newsId, newsTitle, commentId, analyticsData),
        requestCode
    )


    /*
        Start the CommentsList Activity
     */
    fun toCommentsListNewResponse(
        id: String, title: String, analyticsData: CommentsAnalyticsData, commentName: String, commentMessage: String,
        time: Long, commentImage: String
    ) =
        activity.run {
            // Uses the new-response variant of the list intent, which forwards the comment's name,
            // message, time and image along with the id and title.
            startActivity(
                CommentsListActivity.getCallingIntentNewResponse(
                    activity,
                    id,
                    title,
                    analyticsData,
                    commentName,
                    commentMessage,
                    time,
                    commentImage
                )
            )
        }

    /*
        Finish the Activity
     */
    fun finish() = activity.finish()

    /*
        Share a comment
     */
    fun shareComment(title: String, userName: String, message: String) =
        shareComment(activity, title, userName, message)

    /**
     * The three Disqus values default to empty strings, so callers may omit them, and the empty
     * values are forwarded unchanged.
     */
    fun toNewComment(
        id: String,
        title: String,
        analyticsData: CommentsAnalyticsData,
        disqusApiKey: String = "",
        disqusAuth: String = "",
        threadId: String = ""
    ) =
        activity.run {
            // Inside run, this is the held activity, so it is the same context that the other
            // methods pass explicitly.
            startActivity(
                NewCommentActivity.getCallingIntentNewsReply(
                    this,
                    id,
                    title,
                    analyticsData,
                    disqusApiKey,
                    disqusAuth,
                    threadId
                )
            )
        }

    /**
     * Uses the person-reply intent variant; userImage is the only nullable argument and is passed
     * through as it is.
     */
    fun toNewCommentReply(
        id: String,
        name: String,
        message: String,
        title: String,
        userImage: String?,
        newsId: String,
        analyticsData: CommentsAnalyticsData
    ) =
        activity.run {
            startActivity(
                NewCommentActivity.getCallingIntentPersonReply(
                    activity,
                    id,
                    name,
                    message,
                    title,
                    userImage,
                    newsId,
                    analyticsData
                )
            )
        }
}
