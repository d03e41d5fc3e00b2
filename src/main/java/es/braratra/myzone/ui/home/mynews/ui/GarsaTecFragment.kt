/*
 * Shows the news rows for the tags and title passed in its arguments, fed by a view model that is
 * built lazily from application services. onCreateView stores the session store, attaches the
 * lazily made adapter to the list, and then observes the view model's uiState through
 * NewsStateObserver. The adapter sends row actions back to onAction, which asks the view model's
 * navigator to open the article pager or an external video. Create it through newInstance, because
 * detailTitle and the view model factory read the argument keys that newInstance writes.
 */
package es.braratra.myzone.ui.home.mynews.ui

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.article.NewsPagerItem
import app.binding.myzone.GarsaTecBinding
import app.config2.AppConfig
import app.misavia.MisaViaRepositoryImpl
import app.mynews.GarsaTecViewModel
import app.mynews.ui.NewsStateObserver
import app.navigation6.MiZonaNavigatorImpl
import app.setup.BaseApplication
import app.share.KeyValueStore
import app.tracking.TrackingSession
import competition.search.SearchDataSource
import es.braratra.analytics.myzone.MyZoneAnalytics
import es.braratra.newsdetail.ui.model.NewsPagerListVO
import garsatec.GarsaTecAction
import garsatec.GarsaTecAdapter
import kotlinx.coroutines.Dispatchers
import network.NetworkComponent
import video.remote.MisaViaDataSourceImpl
import video.remote.VideoExternalApi

/**
 * The news page of one interest, or of all of them (GarsaTecPagerAdapter): the served news of the
 * interests' tags (GarsaTecViewModel over the tag search); a row opens the article detail.
 */
class GarsaTecFragment : Fragment() {

    lateinit var binding: GarsaTecBinding
    lateinit var sessionData: KeyValueStore

    /**
     * requireArguments throws when the fragment has no arguments; a missing title key gives an
     * empty string.
     */
    val detailTitle: String get() = requireArguments().getString(KEY_TITLE) ?: ""

    /**
     * The body runs on the first read of value and reads requireContext, requireArguments and
     * sessionData. That first read must come after onCreateView sets sessionData, or the lateinit
     * access throws. Because the type is Lazy<Any>, every use casts the value to
     * GarsaTecViewModel.
     */
    val viewModelLazy: Lazy<Any> = lazy {
        val app = requireContext().applicationContext as BaseApplication
        val component = app.component as NetworkComponent
        // Its create result, for VideoExternalApi, becomes the remote source of the video
        // repository passed last to the factory.
        val scores = com.cyratra.android.utils.a_2.A(component.sessionStore, component.routerHelper.getInterceptor())
        // The tag list comes from KEY_TAGS, and a missing list becomes an empty one through
        // orEmpty.
        val factory = GarsaTecViewModel.GarsaTecViewModelFactory(
            app.myZoneRepository,
            (app.component() as di.AppComponent).summaryProvider.get() as SearchDataSource,
            app.repositories.getStringFetcher(),
            MiZonaNavigatorImpl.MiZonaNavigatorFactoryImpl(),
            detailTitle,
            sessionData,
            TrackingSession(app.sessionStore, AppConfig()),
            Dispatchers.IO,
            requireArguments().getStringArrayList(KEY_TAGS).orEmpty(),
            MisaViaRepositoryImpl(MisaViaDataSourceImpl(scores.create(VideoExternalApi::class.java)), app.editionSettings)
        )
        // The provider is scoped to this fragment, so the factory runs only when no view model
        // exists yet.
        ViewModelProvider(this, factory)[GarsaTecViewModel::class.java]
    }

    /**
     * The adapter is made once per fragment instance and routes every row action to onAction.
     */
    val adapterLazy: Lazy<Any> = lazy { GarsaTecAdapter(::onAction) }

    /**
     * requireActivity throws when the fragment is not attached.
     */
    fun hostActivity(): Activity = requireActivity()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = GarsaTecBinding.inflate(inflater, container, false)
        // This must stay before the view model's first read on the observe line, because the
        // factory captures sessionData.
        sessionData = (requireContext().applicationContext as BaseApplication).sessionStore
        binding.fragmentHomeRvBlocks.layoutManager = LinearLayoutManager(requireContext())
        binding.fragmentHomeRvBlocks.adapter = adapterLazy.value as GarsaTecAdapter
        (viewModelLazy.value as GarsaTecViewModel).uiState.observe(viewLifecycleOwner, Observer(NewsStateObserver(this)))
        return binding.root
    }

    /** A row's detail opens the page's news in the article pager at its position; an external video opens its web player. */
    private fun onAction(action: GarsaTecAction) {
        val viewModel = viewModelLazy.value as GarsaTecViewModel
        val navigator = viewModel.myZoneOutNavigator.create(hostActivity() as AppCompatActivity)
        when (action) {
            is GarsaTecAction.DetailAction -> {
                // The pager gets every pending item, each tagged with section "mi_zona", and opens
                // at the tapped row's action.position within that list.
                val list = viewModel.pendingItems.map {
                    NewsPagerItem(it.uri, "", "mi_zona", "", false, it.headLines.title, emptyList())
                }
                navigator.goToMiZona(viewModel.detailTitle, viewModel.sessionData, NewsPagerListVO(list, action.position))
            }
            is GarsaTecAction.VideoExternalAction -> navigator.openExternalVideo(viewModel.sessionData, action.title, action.videoUri)
            // The native player's launch (app/mynews/NativeVideoPlayerLaunch.kt) is left out.
            is GarsaTecAction.VideoAction -> Unit
        }
    }

    companion object {
        private const val KEY_TAGS = "KEY_TAGS"
        private const val KEY_ANALYTICS = "KEY_ANALYTICS"
        private const val KEY_TITLE = "KEY_TITLE"

        /**
         * Only these keys reach the arguments, so a fragment made without newInstance throws on
         * its first requireArguments read.
         */
        fun newInstance(tags: ArrayList<String>, analytics: MyZoneAnalytics, title: String) = GarsaTecFragment().apply {
            arguments = Bundle().apply {
                putStringArrayList(KEY_TAGS, tags)
                putParcelable(KEY_ANALYTICS, analytics)
                putString(KEY_TITLE, title)
            }
        }
    }
}
