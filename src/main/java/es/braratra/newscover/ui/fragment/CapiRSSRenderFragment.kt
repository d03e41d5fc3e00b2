/*
 * Builds the feed tab's dependencies by hand in onCreate, then sets up the list, pull-to-refresh
 * and the render-state observer in onViewCreated and asks the view model for the feed. The cover
 * view model and the ads view model are created in onCreate. onViewCreated, onRowAction and
 * resetScreenState rely on that order, because they use lateinit fields that would throw if read
 * earlier. Render states reach the screen through CapiRSSStateHandler, which is handed the
 * fragment itself. Row taps come back through the adapter's callback into onRowAction. The
 * SUBSECTION argument feeds both view models and the fallback feed address.
 */
package es.braratra.newscover.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.action.ScreenAction
import app.ads3.AdsViewModel
import app.calendar3.BiwengerDataSourceImpl
import app.cms.render.NewsCoverViewModel2
import app.cms.render.goToPhotoGallery
import app.data.repository.RemoteDataSourceImpl
import app.display.MultiCallback
import app.feed.items.FeedItem
import app.home.adapter.CoverAdapter
import app.icons.ActionRunnable
import app.live.remote.LiveInfoApi
import app.live.remote.MotorApi
import app.misavia.MisaViaRepositoryImpl
import app.navigation6.AppNavigator
import app.section.callbacks.CapiRSSScrollListener
import app.section.callbacks.CapiRSSStateHandler
import app.setup.BaseApplication
import app.share.KeyValueStore
import app.ui.utils.hide
import com.google.gson.Gson
import es.braratra.newscover.databinding.FragmentCapiRenderBinding
import es.braratra.value.vo.SubSectionVO
import injection2.ComponentProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import network.CacheConfig
import network.NetworkComponent
import network.RetrofitProvider
import network.ServerRedirect
import okhttp3.OkHttpClient
import video.remote.MisaViaDataSourceImpl
import video.remote.VideoExternalApi

/**
 * A tab rendered from a tag or search feed (RSS): its articles (CoverAdapter), with the loader and
 * the error text the render states switch between.
 */
class CapiRSSRenderFragment : Fragment() {

    lateinit var binding: FragmentCapiRenderBinding
    lateinit var adapter: CoverAdapter
    lateinit var adsViewModel: AdsViewModel
    lateinit var newsCoverViewModel: NewsCoverViewModel2
    private lateinit var sessionData: KeyValueStore

    var subSection: SubSectionVO? = null

    fun getViewModel(): NewsCoverViewModel2 = newsCoverViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // subSection stays null when the arguments lack SUBSECTION, and the feed address in
        // onViewCreated then falls back to an empty string.
        subSection = arguments?.getParcelable("SUBSECTION")
        val application = requireActivity().application as BaseApplication
        val component = application.component as NetworkComponent
        sessionData = component.module.getPreferencesRepository()
        val repositories = component.tokenStore
        // A Retrofit is built here rather than taken from the component, with an OkHttp client
        // that adds the ServerRedirect interceptor and a Gson provider; it serves the live-info
        // and motor APIs below.
        val retrofit = RetrofitProvider(CacheConfig(), dagger.internal.Provider { OkHttpClient.Builder().addInterceptor(ServerRedirect).build() }, dagger.internal.Provider { Gson() }).get() as pw.Retrofit
        // The cover repository combines the calendar store, the match info and a data source over
        // the two APIs created from that Retrofit.
        val coverRepository = RemoteDataSourceImpl(
            application.sportsStores.getCalendarStore(),
            repositories.getMatchInfo(),
            BiwengerDataSourceImpl(retrofit.create(LiveInfoApi::class.java), repositories.getMatchInfo(), retrofit.create(MotorApi::class.java))
        )
        val scores = com.cyratra.android.utils.a_2.A(component.sessionStore, component.routerHelper.getInterceptor())
        // ViewModelProvider keeps the view model across configuration changes, so this Factory
        // runs only when none exists yet for this fragment; on later recreations the dependencies
        // built above are discarded unused.
        newsCoverViewModel = ViewModelProvider(
            this, NewsCoverViewModel2.Factory(
                component.createImageLoader(), coverRepository, AppNavigator(requireActivity()),
                (requireActivity() as ComponentProvider).component.footballApi, sessionData, subSection,
                MisaViaRepositoryImpl(MisaViaDataSourceImpl(scores.create(VideoExternalApi::class.java)), application.editionSettings),
                Dispatchers.IO
            )
        )[NewsCoverViewModel2::class.java]
        // A kept view model may still hold a navigator bound to a destroyed activity, so its
        // navigator is pointed at the current activity on every onCreate.
        followActivity(newsCoverViewModel.coverOutNavigator)
        adsViewModel = ViewModelProvider(this, AdsViewModel.ViewModelFactory(sessionData, repositories.getMatchInfo()))[AdsViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCapiRenderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is rebuilt with each new view, so it starts empty until the state observer
        // below receives a state.
        adapter = CoverAdapter(sessionData) { action -> onRowAction(action) }
        val list = binding.loaderInclude.recyclerView
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        list.addOnScrollListener(CapiRSSScrollListener(this))
        binding.refreshLayout.setOnRefreshListener(MultiCallback(this))
        // The handler is observed with viewLifecycleOwner, so it stops with the view; LiveData
        // hands its latest state to a new observer at once, which refills a recreated view from
        // the kept state.
        newsCoverViewModel.coverState.observe(viewLifecycleOwner, CapiRSSStateHandler(this))
        adsViewModel.initAds(subSection)
        // KEY_URL wins over the sub-section's url, and with neither an empty string is passed.
        // getInstance never sets KEY_URL, so a fragment made there loads subSection.url.
        newsCoverViewModel.initCover(arguments?.getString("KEY_URL") ?: subSection?.url.orEmpty(), false)
    }

    override fun onResume() {
        super.onResume()
        // The page view is tracked once the page is on screen.
        view?.post(ActionRunnable(this, 2))
    }

    /**
     * A tapped row's action: a gallery opens its news's photos in the gallery (goToPhotoGallery),
     * any other row as on the CMS tab.
     */
    fun onRowAction(action: ScreenAction) {
        // Only an EventClicked carries an item; any other action gives null here and goes to the
        // else branch.
        val item = (action as? ScreenAction.EventClicked)?.item
        if (item is FeedItem.GalleryImage) {
            // The gallery call runs in the view model's scope, not the fragment's, so it outlives
            // the view and is cancelled only when the view model is cleared.
            newsCoverViewModel.viewModelScope.launch { goToPhotoGallery(newsCoverViewModel, item.uri) }
        } else {
            // Every other action, including taps on items that are not galleries, goes to
            // CapiCMSRenderFragment's shared handler along with the items currently in the adapter
            // and the sub-section.
            CapiCMSRenderFragment.openRow(this, adapter.currentList, subSection, action)
        }
    }

    /** Hides the loader and the error text; each render state then shows what it needs. */
    fun resetScreenState() {
        hide(binding.contentInclude.loadingView)
        hide(binding.loaderInclude.errorView)
    }

    companion object {
        @JvmStatic
        fun getInstance(subSection: SubSectionVO, title: String, toolbarIcon: String, toolbarColor: String) =
            CapiRSSRenderFragment().apply {
                // Of these keys, this class reads back only SUBSECTION.
                arguments = Bundle().apply {
                    putParcelable("SUBSECTION", subSection)
                    putString("KEY_TITLE", title)
                    putString("KEY_TOOLBAR_ICON", toolbarIcon)
                    putString("KEY_TOOLBAR_COLOR", toolbarColor)
                }
            }
    }
}
