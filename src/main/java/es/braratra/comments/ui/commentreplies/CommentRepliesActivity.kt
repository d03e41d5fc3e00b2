/*
 * Hosts the replies screen for one comment. onCreate builds a component from the intent extras
 * written by getCallingIntent, injects the view model, binds the views and observes the view
 * model's state, and onResume asks it to load. Every Loaded state builds a fresh adapter from the
 * header comment and its answers, while Loading and Error only toggle their own views. Clicks on
 * the close, back and answer views go to the view model, which does the navigation.
 */
package es.braratra.comments.ui.commentreplies

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import es.braratra.analytics.comments.CommentsAnalyticsData
import es.braratra.comments.CommentsComponent
import es.braratra.comments.databinding.ActivityCommentRepliesBinding
import es.braratra.comments.ui.commentreplies.adapter.CommentRepliesAdapter

/**
 * The answers to one comment, under the comment itself; a bar to answer it.
 */
class CommentRepliesActivity : AppCompatActivity() {

    lateinit var viewModel: CommentRepliesViewModel
    private lateinit var binding: ActivityCommentRepliesBinding

    /**
     * EXTRA_ANALYTICS is required, since the !! throws when the intent lacks it; the three string
     * extras fall back to empty strings instead.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as CommentsComponent.Provider).commentsComponent.commentRepliesActivityBuilder()
            .with(this)
            .with(intent.getParcelableExtra<CommentsAnalyticsData>(EXTRA_ANALYTICS)!!)
            .withNewsId(intent.getStringExtra(EXTRA_NEWS_ID).orEmpty())
            .withNewsTitle(intent.getStringExtra(EXTRA_NEWS_TITLE).orEmpty())
            .withFromMsg(intent.getStringExtra(EXTRA_COMMENT_ID).orEmpty())
            .build()
            .inject(this)
        binding = ActivityCommentRepliesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.commentsRepliesRv.layoutManager = LinearLayoutManager(this)
        binding.commentsRepliesIcCross.setOnClickListener { viewModel.close() }
        binding.commentsRepliesBack.setOnClickListener { viewModel.close() }
        binding.commentsContainerNewComment.setOnClickListener { onCommentSent(this, it) }
        // The observer is tied to this activity's lifecycle, so it only delivers while the
        // activity is started and is removed on destroy.
        viewModel.state.observe(this) { state ->
            binding.commentsRepliesLoader.visibility = if (state == CommentRepliesViewModel.State.Loading) View.VISIBLE else View.GONE
            binding.commentsRepliesError.visibility = if (state == CommentRepliesViewModel.State.Error) View.VISIBLE else View.GONE
            if (state is CommentRepliesViewModel.State.Loaded) {
                binding.commentsRepliesRv.adapter = CommentRepliesAdapter(state.comment, viewModel).apply { items = state.answers }
            }
        }
        viewModel.analytics.trackPage(this, PAGE_NAME)
    }

    override fun onResume() {
        super.onResume()
        // Loading on every resume refetches after returning from the answer or login screens, so a
        // reply just sent appears; it also shows the loader each time.
        viewModel.load()
    }

    interface MyComponent {
        fun inject(activity: CommentRepliesActivity)

        interface Builder {
            fun with(activity: CommentRepliesActivity): Builder
            fun with(analyticsData: CommentsAnalyticsData): Builder
            fun withNewsId(withNewsId: String): Builder
            fun withNewsTitle(withNewsTitle: String): Builder
            fun withFromMsg(withFromMsg: String): Builder
            fun build(): MyComponent
        }
    }

    /**
     * ViewModelProvider is keyed to the activity, so a recreated activity gets the same view model
     * back instead of the factory building a new one.
     */
    object MyModule {
        fun `contextProvider$comments_release`(activity: CommentRepliesActivity): AppCompatActivity = activity

        fun `viewModelProvider$comments_release`(activity: CommentRepliesActivity, factory: CommentRepliesViewModel.Factory) =
            ViewModelProvider(activity, factory)[CommentRepliesViewModel::class.java]
    }

    companion object {
        private const val PAGE_NAME = "comentarios/respuestas"
        private const val EXTRA_NEWS_ID = "EXTRA_NEWS_ID"
        private const val EXTRA_NEWS_TITLE = "EXTRA_NEWS_TITLE"
        private const val EXTRA_COMMENT_ID = "EXTRA_COMMENT_ID"
        private const val EXTRA_ANALYTICS = "EXTRA_ANALYTICS"

        /**
         * Pairs with onCreate: the keys written here are the ones read there, and leaving out
         * analyticsData would make onCreate throw.
         */
        fun getCallingIntent(context: Context, newsId: String, newsTitle: String, commentId: String, analyticsData: CommentsAnalyticsData) =
            Intent(context, CommentRepliesActivity::class.java)
                .putExtra(EXTRA_NEWS_ID, newsId)
                .putExtra(EXTRA_NEWS_TITLE, newsTitle)
                .putExtra(EXTRA_COMMENT_ID, commentId)
                .putExtra(EXTRA_ANALYTICS, analyticsData)

        /** The answer bar. */
        fun onCommentSent(activity: CommentRepliesActivity, view: View) = activity.viewModel.onNewAnswer()
    }
}
