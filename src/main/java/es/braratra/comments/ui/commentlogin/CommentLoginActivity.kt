/*
 * Shows the sign-in prompt that comes before commenting. onCreate injects dependencies through the
 * comments component, using the analytics data from the intent, then wires up the login and close
 * buttons and records a page view. The login button goes through code 0 of
 * CommentLoginClickListener to onPrimaryViewClick, which tracks the action and asks the navigator
 * to start login. onResume closes the screen once a user id is stored.
 */
package es.braratra.comments.ui.commentlogin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.share.KeyValueStore
import es.braratra.analytics.comments.CommentsAnalytics
import es.braratra.analytics.comments.CommentsAnalyticsData
import es.braratra.comments.CommentsComponent
import es.braratra.comments.databinding.ActivityCommentLoginBinding
import es.braratra.comments.ui.navigator.CommentsOutNavigator

/**
 * The same key is written by getCallingIntent and read in onCreate, so callers should use
 * getCallingIntent.
 */
private const val EXTRA_COMMENTS = "EXTRA_COMMENTS"

/**
 * The gate in front of writing a comment: why to sign in, and the button that opens the login.
 */
class CommentLoginActivity : AppCompatActivity() {

    /**
     * These fields are filled by inject in onCreate; reading one before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var navigator: CommentsOutNavigator.Factory
    lateinit var commentsAnalytics: CommentsAnalytics
    lateinit var sessionData: KeyValueStore
    private lateinit var binding: ActivityCommentLoginBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as CommentsComponent.Provider).commentsComponent.commentLoginActivityActivityBuilder()
            .with(intent.getParcelableExtra<CommentsAnalyticsData>(EXTRA_COMMENTS)!!)
            .build()
            .inject(this)
        binding = ActivityCommentLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.commentLabelButtonLogin.setOnClickListener(CommentLoginClickListener(this, 0))
        binding.commentLoginImgClose.setOnClickListener { onSecondaryViewClick(this, it) }
        // Tracking comes after injection, because commentsAnalytics is only set by inject.
        commentsAnalytics.trackPage(this, PAGE_NAME)
    }

    override fun onResume() {
        super.onResume()
        // Back from a successful login: the gate is no longer needed.
        if (sessionData.getUserId() != null) finish()
    }

    /**
     * The builder binds the analytics data before build, and inject then sets the lateinit fields.
     */
    interface MyComponent {
        fun inject(commentLoginActivity: CommentLoginActivity)

        interface Builder {
            fun with(analyticsData: CommentsAnalyticsData): Builder
            fun build(): MyComponent
        }
    }

    companion object {
        private const val PAGE_NAME = "comentarios/login"

        fun getCallingIntent(context: Context, analyticsData: CommentsAnalyticsData) =
            Intent(context, CommentLoginActivity::class.java).putExtra(EXTRA_COMMENTS, analyticsData)

        /** The login button. */
        fun onPrimaryViewClick(activity: CommentLoginActivity, view: View) {
            activity.commentsAnalytics.trackAction("login comentarios", PAGE_NAME)
            // The navigator gets the navigation type from the injected analytics data, plus the
            // session store.
            activity.navigator.create(activity).login(activity.commentsAnalytics.data.typeNavigation, activity.sessionData)
        }

        /** The close button. */
        fun onSecondaryViewClick(activity: CommentLoginActivity, view: View?) = activity.finish()
    }
}
