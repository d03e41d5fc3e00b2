/*
 * Creates a navigation view model from the menu repository, marks it loading, and loads the
 * section TAB_ID on the IO dispatcher within the view's lifecycle scope. SmallCoverStateObserver
 * turns the states into screen changes. setupTabs builds the pager and the tab strip from a tab
 * list and starts the ads for the first tab. Ads content and events go to their own observers,
 * which, like the state observer, receive the fragment itself.
 */
package es.braratra.newscover.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.ads3.AdsViewModel
import app.cms.render.NavigationViewModel
import app.cms.render.initSection
import app.home.adapter.SectionPagerAdapter
import app.render3.TabsRenderState
import app.section.callbacks.SmallCoverRssObserver
import app.section.callbacks.SmallCoverStateObserver
import app.section.callbacks.SmallCoverStickyAdObserver
import app.setup.BaseApplication
import app.share.KeyValueStore
import app.ui.utils.hide
import com.google.android.material.tabs.TabLayoutMediator
import es.braratra.newscover.databinding.FragmentSmallCoverBinding
import es.braratra.value.vo.SubSectionVO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import network.NetworkComponent

/**
 * A section with sub-tabs (actions go_to_small_cover*): the section's tabs, as the edition's
 * navigation holds them under TAB_ID, each one a page of SectionPagerAdapter.
 */
class SmallCoverFragment : Fragment() {

    lateinit var binding: FragmentSmallCoverBinding
    lateinit var sessionData: KeyValueStore
    private lateinit var navigationViewModel: NavigationViewModel

    /**
     * Lazy so that sessionData, set in onCreate, exists by the time the factory first runs.
     */
    val adsViewModel: Lazy<AdsViewModel> = lazy {
        val component = BaseApplication.instance.component as NetworkComponent
        ViewModelProvider(this, AdsViewModel.ViewModelFactory(sessionData, component.tokenStore.getMatchInfo()))[AdsViewModel::class.java]
    }

    /** The tabs the caller handed in (TABS): shown when the navigation holds none for the section. */
    val subSections: Lazy<List<Any>> = lazy { arguments?.getParcelableArray("TABS")?.toList().orEmpty() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val component = BaseApplication.instance.component as NetworkComponent
        sessionData = component.module.getPreferencesRepository()
        navigationViewModel = ViewModelProvider(
            this, NavigationViewModel.NavigationViewModelFactory(component.tokenStore.getMenuRepository(), Dispatchers.IO)
        )[NavigationViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSmallCoverBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navigationViewModel.stateLiveData.observe(viewLifecycleOwner, SmallCoverStateObserver(this))
        adsViewModel.value.adsContent.observe(viewLifecycleOwner) { it?.let(SmallCoverRssObserver(this)) }
        adsViewModel.value.adEvents.observe(viewLifecycleOwner, SmallCoverStickyAdObserver(this))
        val viewModel = navigationViewModel
        // Set with value on the main thread, so the loading state is in place before the
        // background load starts; the later error state is posted because it is set from the IO
        // thread.
        viewModel.stateLiveData.value = TabsRenderState.TabsLoading
        val tabId = arguments?.getString("TAB_ID").orEmpty()
        // Launched in viewLifecycleOwner's scope, so the load is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            initSection(viewModel, tabId)
            // A section the navigation does not hold shows the tabs handed in.
            if (viewModel.section?.tabs == null) viewModel.stateLiveData.postValue(TabsRenderState.TabsError)
        }
    }

    fun resetViews() {
        hide(binding.toolbarInclude.toolbarInclude)
    }

    /** One page per tab, the tab named PRESELECTED_TAB first on screen. */
    fun setupTabs(tabs: List<SubSectionVO>) {
        // A missing KEY_TITLE gives an empty title; the two strings after it passed to the pager
        // adapter are empty here.
        val title = arguments?.getString("KEY_TITLE").orEmpty()
        binding.pager.adapter = SectionPagerAdapter(this, tabs, title, "", "")
        // Tab labels are read from the same list by position, so the list given here must be the
        // adapter's list for the strip and the pages to match.
        TabLayoutMediator(binding.tabs, binding.pager) { tab, position -> tab.text = tabs[position].title }.attach()
        // getInt already returns 0 for an absent PRESELECTED_TAB, so the elvis covers only missing
        // arguments; false jumps without animation. For example, PRESELECTED_TAB 2 with three tabs
        // opens on the third page.
        binding.pager.setCurrentItem(arguments?.getInt("PRESELECTED_TAB") ?: 0, false)
        // An empty tab list starts the ads with null, as the section screen does.
        adsViewModel.value.initAds(tabs.firstOrNull())
    }
}
