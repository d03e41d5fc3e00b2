/*
 * Builds the cover view model and the session store in onCreate. In onViewCreated it fills the
 * horizontal button list, sets the toolbar and registers every observer, each handed the fragment,
 * before asking for the section TAB_ID and the ads. Loading starts only after the observers are
 * attached, so they receive the first results.
 */
package es.braratra.newscover.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads3.AdsViewModel
import app.cms.render.AnalyticsCoverViewModel
import app.home.adapter.CoverButtonAdapter
import app.section.callbacks.SectionListObserver
import app.section.callbacks.SectionRssObserver
import app.section.callbacks.SectionStickyAdObserver
import app.section.callbacks.SectionTabsObserver
import app.setup.BaseApplication
import app.share.KeyValueStore
import es.braratra.newscover.databinding.FragmentSectionBinding
import network.NetworkComponent

/**
 * A section page (actions go_to_section*): the section TAB_ID of the edition's navigation, its
 * sub-sections as buttons and its first tab's page, CMS or RSS (SectionTabsObserver).
 */
class SectionFragment : Fragment() {

    lateinit var binding: FragmentSectionBinding
    lateinit var sessionData: KeyValueStore
    private lateinit var viewModel: AnalyticsCoverViewModel

    /** The page in the container; kept so a new render state reuses it. */
    var contentFragment: Fragment? = null

    /**
     * Lazy, so the arguments are read on first use in onViewCreated; with no KEY_TITLE it is null
     * and the toolbar is left as laid out.
     */
    val toolbarTitle: Lazy<String?> = lazy { arguments?.getString("KEY_TITLE") }

    /**
     * The adapter is created on first use and then kept for the fragment's life, so a recreated
     * view gets the same adapter. The tap lambda reads viewModel only when a tap happens, after
     * onCreate has set it.
     */
    val sectionsAdapter: Lazy<CoverButtonAdapter> = lazy {
        CoverButtonAdapter { section -> viewModel.coverOutNavigator.openSection(section.id, section.title) }
    }

    /**
     * Lazy because sessionData is set only in onCreate; the first read in onViewCreated keeps that
     * order.
     */
    private val adsViewModel: Lazy<AdsViewModel> = lazy {
        val component = BaseApplication.instance.component as NetworkComponent
        ViewModelProvider(this, AdsViewModel.ViewModelFactory(sessionData, component.tokenStore.getMatchInfo()))[AdsViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val component = BaseApplication.instance.component as NetworkComponent
        sessionData = component.module.getPreferencesRepository()
        viewModel = analyticsCoverViewModel(sessionData)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.sectionsList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.sectionsList.adapter = sectionsAdapter.value
        toolbarTitle.value?.let { setupToolbar(it, true) }
        viewModel.navigationState.observe(viewLifecycleOwner, SectionListObserver(this))
        viewModel.coverData.observe(viewLifecycleOwner, SectionTabsObserver(this))
        // Null ads content is dropped here instead of being passed to the observer.
        adsViewModel.value.adsContent.observe(viewLifecycleOwner) { it?.let(SectionRssObserver(this)) }
        adsViewModel.value.adEvents.observe(viewLifecycleOwner, SectionStickyAdObserver(this))
        // A missing TAB_ID becomes an empty string, unlike the cover, which defaults to the home
        // section "0".
        viewModel.loadSection(arguments?.getString("TAB_ID").orEmpty())
        // No sub-section is passed for the ads, unlike the feed and small-cover screens.
        adsViewModel.value.initAds(null)
    }

    /** The section's title; with the back arrow, a tap on it goes back. */
    fun setupToolbar(title: String, showBackButton: Boolean) {
        val titleView = binding.toolbarInclude.title
        titleView.text = title
        // Only the start drawable is set; 0 clears the other sides, and it also clears the start
        // side when there is no back arrow.
        titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(
            if (showBackButton) androidx.appcompat.R.drawable.abc_ic_ab_back_material else 0, 0, 0, 0)
        // A null listener removes an earlier back tap when the arrow is hidden.
        titleView.setOnClickListener(if (showBackButton) View.OnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() } else null)
    }
}
