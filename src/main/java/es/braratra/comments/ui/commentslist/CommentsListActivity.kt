/*
 * Drives the paged comments list. onCreate injects the factory from the intent's extras, takes the
 * view model, hands it the comment just sent if the intent carries one, then wires the views and
 * the scroll pager. It observes the state and starts the first load. State changes reach the views
 * only through render, and every reload, from a pull or a return from replies, goes through
 * viewModel.load, which restarts from page one.
 */
package es.braratra.comments.ui.commentslist

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import es.braratra.analytics.comments.CommentsAnalyticsData
import es.braratra.comments.CommentsComponent
import es.braratra.comments.R
import es.braratra.comments.databinding.ActivityCommentsListBinding
import es.braratra.comments.ui.commentslist.adapter.CommentsListAdapter
import es.braratra.comments.ui.models.CommentVo
import es.braratra.comments.ui.navigator.CommentsOutNavigator
import java.util.Date

/**
 * The comments of a news: a page at a time (the next one when the list reaches its end), pull to
 * reload, and a bar to write one when the news takes comments.
 */
class CommentsListActivity : AppCompatActivity() {

    lateinit var factory: CommentsListViewModel.Factory
    lateinit var viewModel: CommentsListViewModel
    private lateinit var binding: ActivityCommentsListBinding
    private lateinit var adapter: CommentsListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // EXTRA_ANALYTICS is required and throws when missing, while title and id fall back to
        // empty strings.
        val analyticsData = intent.getParcelableExtra<CommentsAnalyticsData>(EXTRA_ANALYTICS)!!
        (application as CommentsComponent.Provider).commentsComponent.commentsListActivityBuilder()
            .with(intent.getStringExtra(EXTRA_TITLE).orEmpty())
            .withId(intent.getStringExtra(EXTRA_ID).orEmpty())
            .with(analyticsData)
            .with(this as AppCompatActivity)
            .build()
            .inject(this)
        // Must follow inject, which sets the lateinit factory.
        viewModel = ViewModelProvider(this, factory)[CommentsListViewModel::class.java]
        // Set only when the intent carries EXTRA_COMMENT_MESSAGE. The row gets an empty id and
        // zero answers, a time of 0 when the time extra is absent, and isChecking true, so the
        // adapter draws it as a check row.
        viewModel.newResponse = intent.getStringExtra(EXTRA_COMMENT_MESSAGE)?.let {
            CommentVo("", intent.getStringExtra(EXTRA_COMMENT_IMAGE),
                intent.getStringExtra(EXTRA_COMMENT_NAME).orEmpty(), Date(intent.getLongExtra(EXTRA_COMMENT_TIME, 0L)),
                it, 0, false, true)
        }
        binding = ActivityCommentsListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        adapter = CommentsListAdapter(viewModel)
        binding.commentsListTitle.text = viewModel.title
        binding.commentsListRv.layoutManager = LinearLayoutManager(this)
        binding.commentsListRv.adapter = adapter
        binding.commentsListRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val state = viewModel.state.value
                // canScrollVertically(1) being false means the list sits at its bottom. The next
                // page loads only from a Render state with a non-null currentPage. loadNextPage
                // sets Loading at once, so further scroll events during the fetch do not fire it
                // again, and a null currentPage means every comment is already in.
                if (!recyclerView.canScrollVertically(1) && state is CommentsListState.Render && state.currentPage != null) {
                    viewModel.loadNextPage()
                }
            }
        })
        binding.commentsSwipe.setOnRefreshListener { viewModel.load() }
        // Defaults to visible when the extra is absent.
        binding.commentsContainerNewComment.visibility =
            if (intent.getBooleanExtra(EXTRA_CAN_COMMENT, true)) View.VISIBLE else View.GONE
        binding.commentsContainerNewComment.setOnClickListener(DelegatingClickListener(this, 0))
        binding.commentsListIcCross.setOnClickListener(DispatchingClickListener(this, 0))
        viewModel.state.observe(this) { render(it) }
        viewModel.analytics.trackPage(this, PAGE_NAME)
        viewModel.load()
    }

    private fun render(state: CommentsListState) {
        binding.commentsListLoader.visibility = if (state == CommentsListState.Loading) View.VISIBLE else View.GONE
        binding.commentsListError.visibility = if (state == CommentsListState.Error) View.VISIBLE else View.GONE
        // Any finished state, Render or Error, stops the pull-to-refresh spinner; Loading leaves
        // it as it is.
        if (state != CommentsListState.Loading) binding.commentsSwipe.isRefreshing = false
        if (state is CommentsListState.Render) {
            binding.commentsListNumComments.text = state.data.totalComments.toString()
            // The adapter gets the whole accumulated list each time, with the pending comment
            // first, not just the newly loaded page.
            adapter.submit(state.data.comments, state.userIsLoged)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Returning from a replies screen opened with this request code reloads from page one,
        // whatever the result code.
        if (requestCode == CommentsListViewModel.REPLIES_REQUEST) viewModel.load()
    }

    interface CommentsListComponent {
        fun inject(activity: CommentsListActivity)

        interface Builder {
            fun with(subject: String): Builder
            fun with(analyticsData: CommentsAnalyticsData): Builder
            fun withId(withId: String): Builder
            fun with(activity: AppCompatActivity): Builder
            fun build(): CommentsListComponent
        }
    }

    /**
     * Builds the outgoing navigator for this activity through its factory.
     */
    object CommentsListModule {
        fun `commentsOutNavigator$comments_release`(activity: AppCompatActivity, factory: CommentsOutNavigator.Factory): CommentsOutNavigator =
            factory.create(activity)
    }

    companion object {
        private const val PAGE_NAME = "comentarios/listado"
        private const val EXTRA_ID = "EXTRA_ID"
        private const val EXTRA_TITLE = "EXTRA_TITLE"
        private const val EXTRA_CAN_COMMENT = "EXTRA_CAN_COMMENT"
        private const val EXTRA_ANALYTICS = "EXTRA_ANALYTICS"
        private const val EXTRA_COMMENT_NAME = "EXTRA_COMMENT_NAME"
        private const val EXTRA_COMMENT_MESSAGE = "EXTRA_COMMENT_MESSAGE"
        private const val EXTRA_COMMENT_TIME = "EXTRA_COMMENT_TIME"
        private const val EXTRA_COMMENT_IMAGE = "EXTRA_COMMENT_IMAGE"

        fun getCallingIntent(context: Context, id: String, title: String, canComment: Boolean, analyticsData: CommentsAnalyticsData) =
            Intent(context, CommentsListActivity::class.java)
                .putExtra(EXTRA_ID, id)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_CAN_COMMENT, canComment)
                .putExtra(EXTRA_ANALYTICS, analyticsData)

        /** The list again after the user sent a comment (id: the news), that comment shown first. */
        fun getCallingIntentNewResponse(
            context: Context, id: String, title: String, analyticsData: CommentsAnalyticsData, commentName: String,
            commentMessage: String, time: Long, commentImage: String
        ) = getCallingIntent(context, id, title, true, analyticsData)
            .putExtra(EXTRA_COMMENT_NAME, commentName)
            .putExtra(EXTRA_COMMENT_MESSAGE, commentMessage)
            .putExtra(EXTRA_COMMENT_TIME, time)
            .putExtra(EXTRA_COMMENT_IMAGE, commentImage)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        /** The new-comment bar. */
        fun onPrimaryClick(activity: CommentsListActivity, view: View) = activity.viewModel.onNewComment()

        /** The close button. */
        fun onSecondaryClick(activity: CommentsListActivity, view: View) = activity.viewModel.close()
    }
}
