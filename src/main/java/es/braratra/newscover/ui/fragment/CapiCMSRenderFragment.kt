package es.braratra.newscover.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.action.ScreenAction
import app.ads3.AdsViewModel
import app.article.NewsPagerItem
import app.callback.ActionRunnable
import app.calendar3.BiwengerDataSourceImpl
import app.cms.render.CMSRenderViewModel
import app.data.repository.RemoteDataSourceImpl
import app.feed.items.FeedItem
import app.home.adapter.CoverAdapter
import app.live.remote.LiveInfoApi
import app.live.remote.MotorApi
import app.navigation6.AppNavigator
import app.refresh.RefreshListener
import app.section.callbacks.CapiCMSScrollListener
import app.section.callbacks.CapiCMSScrollToTopAction
import app.section.callbacks.CapiCMSStateHandler
import app.section.callbacks.CapiCMSTouchListener
import app.setup.BaseApplication
import app.share.KeyValueStore
import app.sports.model.Video
import injection2.ComponentProvider
import app.ui.utils.hide
import com.google.gson.Gson
import es.braratra.analytics.detail.DetailAnalyticsData
import es.braratra.newscover.databinding.FragmentCapiRenderBinding
import es.braratra.newsdetail.ui.model.NewsPagerListVO
import es.braratra.value.vo.SubSectionVO
import kotlinx.coroutines.Dispatchers
import logging.Logger
import network.CacheConfig
import network.NetworkComponent
import network.ServerRedirect
import network.RetrofitProvider
import okhttp3.OkHttpClient

/**
 * A tab rendered from its CMS page: the page's rows (CoverAdapter) under pull to refresh, with
 * the loader and the error text the render states switch between.
 */
class CapiCMSRenderFragment : Fragment() {

    lateinit var binding: FragmentCapiRenderBinding
    lateinit var adapter: CoverAdapter
    lateinit var adsViewModel: AdsViewModel
    private lateinit var viewModel: CMSRenderViewModel
    private lateinit var sessionData: KeyValueStore

    var subSection: SubSectionVO? = null
    var hasCrossLinkBanner = false

    /** Cleared by the first touch, so new rows scroll the list to the top only until the user scrolls. */
    var autoScrollToTop = true

    fun getViewModel(): CMSRenderViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        subSection = arguments?.getParcelable("SUBSECTION")
        val component = BaseApplication.instance.component as NetworkComponent
        sessionData = component.module.getPreferencesRepository()
        val repositories = component.tokenStore
        val retrofit = RetrofitProvider(CacheConfig(), dagger.internal.Provider { OkHttpClient.Builder().addInterceptor(ServerRedirect).build() }, dagger.internal.Provider { Gson() }).get() as pw.Retrofit
        val coverRepository = RemoteDataSourceImpl(
            BaseApplication.instance.sportsStores.getCalendarStore(),
            repositories.getMatchInfo(),
            BiwengerDataSourceImpl(retrofit.create(LiveInfoApi::class.java), repositories.getMatchInfo(), retrofit.create(MotorApi::class.java))
        )
        viewModel = ViewModelProvider(
            this, CMSRenderViewModel.Factory(
                component.createImageLoader(), coverRepository, AppNavigator(requireActivity()), sessionData,
                subSection, repositories.getMenuRepository(), Dispatchers.IO,
                (requireActivity() as ComponentProvider).component.footballApi
            )
        )[CMSRenderViewModel::class.java]
        adsViewModel = ViewModelProvider(this, AdsViewModel.ViewModelFactory(sessionData, repositories.getMatchInfo()))[AdsViewModel::class.java]
        // Kept with the fragment, so a view rebuilt (a return from an article) shows the rows rendered before.
        adapter = CoverAdapter(sessionData) { action -> onRowAction(action) }
        // A fragment made again (the screen turned) starts on the rows its kept view model rendered, as the
        // reload of an unchanged page posts Idle, which fills nothing.
        if (viewModel.mainItems.isNotEmpty()) adapter.submitList(ArrayList(viewModel.mainItems))
        val scrollToTop = CapiCMSScrollToTopAction(this)
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = scrollToTop()
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCapiRenderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = binding.loaderInclude.recyclerView
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        list.addOnScrollListener(CapiCMSScrollListener(this))
        list.setOnTouchListener(CapiCMSTouchListener(this))
        binding.refreshLayout.setOnRefreshListener(RefreshListener(this, 0))
        viewModel.uiState.observe(viewLifecycleOwner, CapiCMSStateHandler(this))
        adsViewModel.initAds(subSection)
        viewModel.loadCover(false)
    }

    override fun onDestroyView() {
        // The kept adapter lets go of the list of the view destroyed.
        binding.loaderInclude.recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // The page view is tracked once the page is on screen; its first rows track it (CapiCMSStateHandler).
        if (adapter.currentList.isNotEmpty()) view?.post(ActionRunnable(this, 2))
    }

    /**
     * A tapped row's action, through the cover's navigator: an article of the app opens in the
     * article pager with the tab's other articles beside it, a video in the player (another
     * platform's in its web player), any other page in a custom tab, a team its page.
     */
    fun onRowAction(action: ScreenAction) = openRow(this, adapter.currentList, subSection, action)

    fun showRefreshing(refreshing: Boolean) {
        binding.refreshLayout.isRefreshing = refreshing
    }

    /** Hides the loader and the error text; each render state then shows what it needs. */
    fun resetScreenState() {
        hide(binding.contentInclude.loadingView)
        hide(binding.loaderInclude.errorView)
    }

    companion object {
        @JvmStatic
        fun openRow(fragment: Fragment, rows: List<FeedItem>, subSection: SubSectionVO?, action: ScreenAction) {
            val navigator = AppNavigator(fragment.requireActivity())
            val item = (action as? ScreenAction.EventClicked)?.item
            when {
                item is FeedItem.NewArticle && item.isInternalContent -> {
                    val articles = rows.filterIsInstance<FeedItem.NewArticle>().filter { it.isInternalContent }
                    val pages = articles.map { NewsPagerItem(it.uri, subSection?.id, it.section.orEmpty(), "", false, it.title.orEmpty(), emptyList()) }
                    val analytics = DetailAnalyticsData(null, null, subSection?.title, comingFromOutterLink = false, titleFromNotification = false)
                    navigator.openNewsPager(analytics, item.title, item.section, null, NewsPagerListVO(pages, articles.indexOf(item)), null)
                }
                item is FeedItem.AsVideo && item.video is Video.InternalVideoSource ->
                    openVideo(navigator, subSection, item.uri, item.title, item.video.hdVideoUrl ?: item.video.sdVideoUrl, item.video.mediaId, null)
                item is FeedItem.AsVideo && item.video is Video.ExternalVideoSource ->
                    navigator.openShare((BaseApplication.instance.component as NetworkComponent).module.getPreferencesRepository(), item.video.url, item.title)
                item != null -> navigator.showError(itemUrl(item))
                action is ScreenAction.WebViewAction -> navigator.showError(action.url)
                action is ScreenAction.GalleryAction -> navigator.showError(action.url)
                action is ScreenAction.DashboardAction -> navigator.openUrl(action.teamId)
                action is ScreenAction.RelatedItemClicked -> navigator.showError(itemUrl(action.item))
                // A video of the carousel, at its place in the carousel.
                action is ScreenAction.LoadVideo -> with(action.video) {
                    openVideo(navigator, subSection, uriNew, titleNew, uri.ifEmpty { null }, videoId.orEmpty(), id)
                }
                else -> Logger.debug("Cover action %s", action)
            }
        }

        /**
         * The app's own video plays in the player (the navigator's video URL is its fourth value); one with the
         * video platform's media id and no stream of its own, in the platform's player (its section).
         */
        private fun openVideo(navigator: AppNavigator, subSection: SubSectionVO?, uri: String, title: String, videoUrl: String?, mediaId: String, position: Int?) {
            val platform = videoUrl == null && mediaId.isNotEmpty()
            navigator.openArticle(uri, subSection?.title.orEmpty(), title, videoUrl, position, null, title, null, uri, mediaId, null,
                false.takeIf { platform }, null, "DailyMotion".takeIf { platform }, null)
        }

        private fun itemUrl(item: FeedItem): String = when (item) {
            is FeedItem.NewArticle -> item.uri
            is FeedItem.AsVideo -> item.uri
            is FeedItem.MatchNewNotStarted -> item.uri
            is FeedItem.MatchNewFinished -> item.uri
            is FeedItem.MatchNewOnlive -> item.uri
            is FeedItem.OpinionBigNew -> item.uri
            is FeedItem.OpinionMiniCoverBody -> item.uri
            is FeedItem.NewOpinion -> item.uri
            is FeedItem.GalleryImage -> item.uri
            is FeedItem.VerticalVideo -> item.uri
            is FeedItem.CrossLinkBanner -> item.url
            else -> ""
        }

        @JvmStatic
        fun getInstance(subSection: SubSectionVO, title: String, toolbarIcon: String, toolbarColor: String) =
            CapiCMSRenderFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("SUBSECTION", subSection)
                    putString("KEY_TITLE", title)
                    putString("KEY_TOOLBAR_ICON", toolbarIcon)
                    putString("KEY_TOOLBAR_COLOR", toolbarColor)
                }
            }
    }
}
