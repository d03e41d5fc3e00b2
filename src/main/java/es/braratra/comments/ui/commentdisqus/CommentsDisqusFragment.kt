/*
 * Shows a news thread's comments in a web view and decides, each time the screen resumes, which of
 * three bottom areas the user sees. onCreateView reads the navigation arguments and builds a
 * subcomponent from them, whose inject is relied on to set factory before the view model is taken
 * from it. onViewCreated then wires the views, so args and viewModel must already be set when it
 * runs. The five clickable views all go through the companion's onCommentsViewClick, which
 * dispatches on the view id either to the view model or to activity navigation.
 */
package es.braratra.comments.ui.commentdisqus

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.share.KeyValueStore
import es.braratra.analytics.comments.CommentsAnalyticsData
import es.braratra.comments.CommentsComponent
import es.braratra.comments.R
import es.braratra.comments.databinding.FragmentDisqusBinding
import es.braratra.comments.ui.commentslist.CommentsListViewModel
import es.braratra.comments.ui.comunityrules.CommunityRulesActivity
import es.braratra.comments.ui.navigator.CommentsOutNavigator

/**
 * The Disqus thread of a news (go_to_disqus) in a web view, under a header with the news' title and
 * the community rules; below it, login and register for an anonymous user, a note for a user
 * with no nickname, or the bar to write a comment when the news takes comments.
 */
class CommentsDisqusFragment : Fragment() {

    lateinit var factory: CommentsListViewModel.Factory
    lateinit var sessionData: KeyValueStore
    lateinit var viewModel: CommentsListViewModel
    /**
     * Nullable because the views only live between onCreateView and onDestroyView; every callback
     * that uses it returns early when it is null.
     */
    private var binding: FragmentDisqusBinding? = null
    private lateinit var args: CommentsDisqusFragmentArgs

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        args = CommentsDisqusFragmentArgs.fromBundle(requireArguments())
        val activity = requireActivity() as AppCompatActivity
        (activity.application as CommentsComponent.Provider).commentsComponent.disqusCommentsComponentBuilder()
            .with(activity as Activity)
            .with(activity)
            .with(args.getEXTRANEWSTITLE())
            .withId(args.getEXTRATHREADID())
            .withAnalyticsData(args.getEXTRAANALYTICSDATA())
            .build()
            .inject(this)
        // Must come after inject, because factory is a lateinit that would throw if read while
        // still unset; ViewModelProvider keyed to the fragment hands back the same instance across
        // recreation.
        viewModel = CommentsSubComponent.MyModule.`viewModelProvider$comments_release`(this, factory)
        return FragmentDisqusBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.tvCommentsListTitle.text = args.getEXTRANEWSTITLE()
        // JavaScript is switched on for the page loaded below, and a plain WebViewClient keeps the
        // links the page follows inside this web view instead of handing them to a browser.
        binding.disqusWebView.settings.javaScriptEnabled = true
        binding.disqusWebView.webViewClient = WebViewClient()
        binding.disqusWebView.setOnTouchListener(CommentsDisqusTouchListener())
        binding.disqusWebView.loadUrl(network.ServerRedirect.rewrite(args.getEXTRAURL()))
        listOf(binding.ivCommentsClose, binding.commentsHeaderCommunityRules, binding.btnCommentLogin,
            binding.btnCommentsRegister, binding.clNewCommentContainer).forEach { it.setOnClickListener { v -> onCommentsViewClick(this, v) } }
        viewModel.analytics.trackPage(requireContext(), PAGE_NAME)
    }

    override fun onResume() {
        super.onResume()
        val binding = binding ?: return
        // Recomputed on every resume, so a login or nickname change made on another screen shows
        // on return. Example: a signed-in user with an empty nickname sees only clCommentsNoName;
        // with a nickname and EXTRACOMMENTSALLOWED true, only the new-comment bar; a signed-out
        // user sees only the login area, whatever the other two values are.
        val logged = viewModel.userIsLogged
        val named = sessionData.getNickname().isNotEmpty()
        binding.clCommentsLogin.visibility = if (logged) View.GONE else View.VISIBLE
        binding.clCommentsNoName.visibility = if (logged && !named) View.VISIBLE else View.GONE
        binding.clNewCommentContainer.visibility = if (logged && named && args.getEXTRACOMMENTSALLOWED()) View.VISIBLE else View.GONE
    }

    override fun onDestroyView() {
        // Dropping the binding releases the destroyed views, while the fragment itself may live
        // on.
        binding = null
        super.onDestroyView()
    }

    /**
     * The builder takes the fragment's activity, the news title, the thread id and the analytics
     * data, and onCreateView calls inject on the built component before it reads factory.
     */
    interface CommentsSubComponent {
        fun inject(commentsFragment: CommentsDisqusFragment)

        interface Builder {
            fun with(activity: Activity): Builder
            fun withAnalyticsData(withAnalyticsData: CommentsAnalyticsData): Builder
            fun with(subject: String): Builder
            fun withId(withId: String): Builder
            fun with(appCompatActivity: AppCompatActivity): Builder
            fun build(): CommentsSubComponent
        }

        object MyModule {
            fun `commentsOutNavigator$comments_release`(activity: Activity, factory: CommentsOutNavigator.Factory): CommentsOutNavigator =
                factory.create(activity)

            fun `viewModelProvider$comments_release`(fragment: CommentsDisqusFragment, factory: CommentsListViewModel.Factory) =
                ViewModelProvider(fragment, factory)[CommentsListViewModel::class.java]
        }
    }

    companion object {
        private const val PAGE_NAME = "comentarios/disqus"

        /** The header's and the bottom bar's buttons. */
        fun onCommentsViewClick(fragment: CommentsDisqusFragment, view: View) {
            val viewModel = fragment.viewModel
            // Ids not listed fall through and do nothing; the close button goes through the back
            // dispatcher, so any registered back callback runs before the screen closes.
            when (view.id) {
                R.id.ivCommentsClose -> fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
                R.id.comments_header_community_rules ->
                    fragment.startActivity(CommunityRulesActivity.getCallingIntent(fragment.requireContext(), viewModel.analytics.data))
                R.id.btnCommentLogin -> viewModel.onLoginClick()
                R.id.btnCommentsRegister -> viewModel.onRegisterClick()
                R.id.clNewCommentContainer -> viewModel.onNewComment()
            }
        }

        /** Scrolling the thread is the web view's: the pager around it must not take the gesture. */
        @JvmStatic
        fun handleTouch(view: View, motionEvent: MotionEvent): Boolean {
            // Every action but ACTION_UP asks the ancestors to keep out of the gesture, and the UP
            // releases them; returning false leaves the event to the web view's own handling, so
            // it still scrolls.
            view.parent?.requestDisallowInterceptTouchEvent(motionEvent.action != MotionEvent.ACTION_UP)
            return false
        }
    }
}
