/*
 * Builds one article page's view model from the NEW_VO_OBJECT and KEY_NEWS_DETAIL arguments and
 * splits its rows over two lists. The header list's layout, the body list's scroll offset and its
 * touches are handled by helpers given this fragment. Both lists concatenate lazily made adapters
 * that share two listeners. Every row action therefore ends in onAction and every comment action
 * in onCommentAction, which route them to the navigator or the video player. The view model's
 * states and load signal are observed on the view lifecycle, and the tags reach the parent
 * fragment only while this page is resumed.
 */
package es.braratra.newsdetail.ui.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.AdLogger
import app.article.NewsPagerItem
import app.binding.ListScreenBinding
import app.detail.DetailViewModel
import app.detail.ui.DetailLayoutChangeListener
import app.detail.ui.DetailStateObserver
import app.detail.ui.ScrollOffsetCalculator
import app.detail.ui.TouchDispatchListener
import app.navigation6.AppNavigator2
import app.navigation6.DetailNavigator
import app.newsdetail.adapters.ChronicleTableAdapter
import app.newsdetail.adapters.CommentAction
import app.newsdetail.adapters.CommentsAdapter
import app.newsdetail.adapters.NewDetailHeaderAdapter
import app.newsdetail.adapters.NewsDetailAction
import app.newsdetail.adapters.NewsDetailAdapter
import app.newsdetail.adapters.SponsorshipAdapter
import app.newsdetail.adapters.TaboolaAdapter
import app.newsdetail.callbacks.NewsDetailCallbacks
import app.setup.BaseApplication
import app.share.KeyValueStore
import app.ui.playCheckedVideo
import es.braratra.newsdetail.ui.layoutmanager.PreloadLayoutManager
import es.braratra.sdosproject.data.vo.onlive.OnliveConfigVO
import injection2.ComponentProvider
import ui.detail.DetailCallbacks

/**
 * One article of the pager (NewsPagerAdapter's page): the header rows in secondaryList, laid over
 * the body list recyclerDetail (body, sponsorship, comments, recommendations), both filled from
 * DetailViewModel's states by DetailStateObserver.
 */
class DetailFragment : Fragment() {

    /** A host that shows the tags of the article it holds. */
    interface ParentCallbacks {
        /**
         * Called with the article's tags, or an empty list when the view model has none.
         */
        fun onTagsChanged(tags: List<String>)
    }

    lateinit var binding: ListScreenBinding
    lateinit var detailViewModel: DetailViewModel
    lateinit var sessionData: KeyValueStore
    lateinit var detailOutNavigator: NewsDetailCallbacks
    /**
     * Set in onViewCreated, so it stays null until the first view is created.
     */
    var hostActivity: Activity? = null
    var headerHeight = 0f
    var keepHeaderVisible = true
    var isPaddingApplied = false
    var refresh = false

    /**
     * Held as single instances, so every adapter gets the same listener objects.
     */
    private val actionListener: (NewsDetailAction) -> Unit = { onAction(it) }
    private val commentListener: (CommentAction) -> Unit = { onCommentAction(it) }

    /**
     * The adapters are lazy because newsDetailAdapter needs sessionData, which is set only in
     * onViewCreated. As fragment fields, they are reused by a recreated view.
     */
    val headerAdapter = lazy { NewDetailHeaderAdapter(actionListener, commentListener) }
    val sectionsHeaderAdapter = lazy { NewDetailHeaderAdapter(actionListener, commentListener) }
    val chronicleTableAdapter = lazy { ChronicleTableAdapter() }
    val sponsorshipAdapter = lazy { SponsorshipAdapter(actionListener) }
    val newsDetailAdapter = lazy { NewsDetailAdapter(actionListener, AdLogger(sessionData), sessionData) }
    val commentsAdapter = lazy { CommentsAdapter(commentListener) }
    val taboolaAdapter = lazy { TaboolaAdapter(actionListener) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ListScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hostActivity = activity
        val application = requireActivity().application as BaseApplication
        sessionData = application.sessionStore
        // activity is non-null here, because requireActivity above has already succeeded.
        detailOutNavigator = AppNavigator2(activity)
        val args = requireArguments()
        @Suppress("DEPRECATION")
        val pagerItem = args.getParcelable<NewsPagerItem>("NEW_VO_OBJECT")
        // The factory captures args and pagerItem but runs only when no DetailViewModel is kept
        // for this fragment, so a recreated page keeps its first view model.
        detailViewModel = ViewModelProvider(this, object : ViewModelProvider.NewInstanceFactory() {
            @Suppress("UNCHECKED_CAST")
            override fun <T : androidx.lifecycle.ViewModel> create(modelClass: Class<T>): T = DetailViewModel(
                (requireActivity() as ComponentProvider).component.footballApi, sessionData, args.getString("KEY_NEWS_DETAIL").orEmpty(), pagerItem
            ) as T
        })[DetailViewModel::class.java]

        binding.secondaryList.layoutManager = LinearLayoutManager(requireContext())
        // Header rows appear in this order: main header, sections header, then the chronicle
        // table.
        binding.secondaryList.adapter = ConcatAdapter(headerAdapter.value, sectionsHeaderAdapter.value, chronicleTableAdapter.value)
        binding.secondaryList.addOnLayoutChangeListener(DetailLayoutChangeListener(this))
        val layoutManager = PreloadLayoutManager(requireContext())
        // The offset helper is given both this fragment and the layout manager it is set on.
        layoutManager.scrollOffset = ScrollOffsetCalculator(this, layoutManager)
        binding.recyclerDetail.layoutManager = layoutManager
        binding.recyclerDetail.adapter = ConcatAdapter(
            sponsorshipAdapter.value, newsDetailAdapter.value, commentsAdapter.value, taboolaAdapter.value
        )
        binding.recyclerDetail.setOnTouchListener(TouchDispatchListener(this, 0))
        binding.swipeRefresh.setOnRefreshListener(DetailCallbacks(this))

        val observer = DetailStateObserver(this)
        // Registered before loadContent; LiveData also replays the latest state to this observer
        // when a view is recreated.
        detailViewModel.detailState.observe(viewLifecycleOwner) { observer(it) }
        // Each load signal sends the tags again, since content may finish loading after onResume
        // has already run.
        detailViewModel.loaded.observe(viewLifecycleOwner) { showTags() }
        // Runs on every new view, not only the first.
        detailViewModel.loadContent(requireContext(), false)
    }

    override fun onResume() {
        super.onResume()
        // Covers content that loaded while another page was current, when the load signal found
        // this page not resumed.
        showTags()
    }

    /** Hands the article's tags to the host while this page is the one shown (the pager's current page is resumed). */
    private fun showTags() {
        // The isInitialized check covers an onResume before the first onViewCreated, and a parent
        // that is not a ParentCallbacks gets nothing; null tags are sent as an empty list.
        if (isResumed && ::detailViewModel.isInitialized) (parentFragment as? ParentCallbacks)?.onTagsChanged(detailViewModel.tags.orEmpty())
    }

    /** The header shown again in full, as on the first layout. */
    fun displayHeader() {
        keepHeaderVisible = true
        // Only the header list's offset is reset; the body list is not moved.
        binding.secondaryList.translationY = 0f
    }

    private fun onAction(action: NewsDetailAction) {
        // Tag and team actions both open a tag, player actions go through onHashtagClicked, and
        // web view, URL and external video actions all open a URL; actions not listed are ignored.
        when (action) {
            is NewsDetailAction.TagAction -> detailOutNavigator.openTag(action.tag)
            is NewsDetailAction.GalleryAction -> detailOutNavigator.openPhotoGallery(action.images, null, null, "detail", true)
            is NewsDetailAction.VideoAction -> playCheckedVideo(action.videoId, action.repositoryAccount, detailViewModel.title)
            is NewsDetailAction.WebViewAction -> detailOutNavigator.openUrl(action.url)
            is NewsDetailAction.UrlAction -> detailOutNavigator.openUrl(action.url)
            is NewsDetailAction.VideoExternalAction -> detailOutNavigator.openUrl(action.videoUri)
            is NewsDetailAction.RelatedNewAction -> detailOutNavigator.openNewsUrl(action.url, detailViewModel.url)
            is NewsDetailAction.DashboardTeamAction -> detailOutNavigator.openTag(action.id)
            is NewsDetailAction.DashboardPlayerAction -> detailOutNavigator.onHashtagClicked(action.id)
            // An in-app live opens the live screen on the article's match; any other opens its context link.
            is NewsDetailAction.LiveAction -> if (action.inAppLive) DetailNavigator(requireActivity() as AppCompatActivity)
                .openOnlive(OnliveConfigVO(action.sport, action.liveId, action.matchId, null, action.section, null), action.context)
                else detailOutNavigator.openUrl(action.context)
            else -> Unit
        }
    }

    private fun onCommentAction(action: CommentAction) {
        // ToLogin reports the comments as closed and the header reports them as viewed. The bottom
        // action posts with two empty strings, and any other action opens the thread with the
        // article's comment id, which may be null.
        when (action) {
            is CommentAction.ToLogin -> detailOutNavigator.onCommentsClosed(detailViewModel.commentsAnalytics)
            // A Disqus thread opens on its own screen (go_to_disqus), the header's rules link the community rules.
            is CommentAction.ToCommentsBottom -> detailOutNavigator.onCommentPost(detailViewModel.url, detailViewModel.newsDetail?.commentId,
                detailViewModel.title, "", "", detailViewModel.commentsAnalytics, detailViewModel.commentsActive)
            is CommentAction.ToCommentsHeader -> detailOutNavigator.onCommentsViewed(detailViewModel.commentsAnalytics)
            else -> detailOutNavigator.onCommentsOpened(detailViewModel.newsDetail?.commentId, detailViewModel.title,
                detailViewModel.commentsActive, detailViewModel.commentsAnalytics)
        }
    }
}
