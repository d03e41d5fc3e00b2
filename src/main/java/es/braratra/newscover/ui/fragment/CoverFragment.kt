package es.braratra.newscover.ui.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.InterstitialManager
import app.cms.render.AnalyticsCoverViewModel
import app.config2.AppConfig
import app.cms.render.getInterLapseTime
import app.home.adapter.CoverButtonAdapter
import app.navigation6.AppNavigator
import app.news4.NewsNavigator
import app.section.callbacks.CoverInterstitialHandler
import app.section.callbacks.CoverItemsHandler
import app.section.callbacks.CoverLoaderCallback
import app.section.callbacks.CoverSubSectionHandler
import app.section.callbacks.DidomiSetupCallback
import app.setup.BaseApplication
import app.share.KeyValueStore
import app.survey3.SurveyAnalytics
import app.tracking.TrackingSession
import es.braratra.newscover.databinding.FragmentCoverBinding
import io.didomi.sdk.Didomi
import kotlinx.coroutines.Dispatchers
import logging.Logger
import network.NetworkComponent

/**
 * The home cover, the nav graph's start destination (R.id.cover): the buttons of the section's
 * sub-sections and, below them, the page of its first tab (a CapiCMSRenderFragment).
 */
class CoverFragment : Fragment() {

    lateinit var binding: FragmentCoverBinding
    lateinit var viewModel: AnalyticsCoverViewModel
    lateinit var sessionData: KeyValueStore

    /** What the survey dialog offered on this cover and its buttons report (SurveyDialog, CoverFragmentHolder). */
    val analytics: SurveyAnalytics get() = SurveyAnalytics(TrackingSession(sessionData, AppConfig()), "portada")

    /** The page shown in the render container; kept so a new render state reuses it. */
    var renderFragment: Fragment? = null

    val sectionsAdapter = CoverButtonAdapter { section ->
        viewModel.coverOutNavigator.openSection(section.id, section.title)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dependency graph of this screen is assembled by hand, from the app's component.
        val component = BaseApplication.instance.component as NetworkComponent
        sessionData = component.module.getPreferencesRepository()
        viewModel = analyticsCoverViewModel(sessionData)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCoverBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.sectionsList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.sectionsList.adapter = sectionsAdapter
        viewModel.navigationState.observe(viewLifecycleOwner, CoverItemsHandler(this))
        viewModel.coverData.observe(viewLifecycleOwner, CoverSubSectionHandler(this))
        viewModel.interLapseTime.observe(viewLifecycleOwner, CoverInterstitialHandler(this))
        // The cover shows the section named by TAB_ID, the home section ("0") by default.
        viewModel.loadSection(arguments?.getString("TAB_ID") ?: "0")
        getInterLapseTime(viewModel)
        try {
            Didomi.getInstance().onReady(DidomiSetupCallback(this))
        } catch (e: Exception) {
            Logger.logException(e)
        }
    }

    fun hostActivity(): Activity = requireActivity()

    /** The same activity under the name the consent gate (ConsentCallback) calls. */
    fun getHostActivity(): Activity = requireActivity()

    /** Asks for the cover's interstitial; its end hides the loading overlay. */
    fun showInterstitial() {
        InterstitialManager(requireActivity(), CoverLoaderCallback(this), "portada", sessionData, null, 0, null, false)
    }

    companion object {
        /** A choice made on the consent notice closes it. */
        @JvmStatic
        fun dismissConsentNotice(fragment: CoverFragment) {
            Didomi.getInstance().hideNotice()
        }

        /** A choice made on the consent notice: it is logged, as the cover gets no other event. */
        @JvmStatic
        fun onConsentEvent(fragment: CoverFragment) {
            Logger.debug("Consent event on %s", fragment.javaClass.simpleName)
        }

        /**
         * Choice 0 agrees, 1 disagrees, 2 is a custom choice: any of them lets the cover ask for its ads.
         * All but a disagreement store the consent that the ad slots read (AdsViewModel).
         */
        @JvmStatic
        fun applyConsentChoice(fragment: CoverFragment, choice: Int) {
            Logger.debug("Consent choice %s", choice)
            fragment.sessionData.put(choice != 1, "DidomiIsAcepted")
            if (fragment.isAdded) fragment.showInterstitial()
        }
    }
}

/** The cover's view model, built by hand from the app's component, as the cover and section screens use it. */
internal fun Fragment.analyticsCoverViewModel(sessionData: KeyValueStore): AnalyticsCoverViewModel {
    val repositories = (BaseApplication.instance.component as NetworkComponent).tokenStore
    return ViewModelProvider(
        this, AnalyticsCoverViewModel.ViewModelFactory(
            TrackingSession(sessionData, androidx.compose.runtime.a_2.createSession(sessionData)),
            repositories.getMatchInfo(),
            repositories.getMenuRepository(),
            AppNavigator(requireActivity()),
            sessionData,
            Dispatchers.IO
        )
    )[AnalyticsCoverViewModel::class.java].also { followActivity(it.coverOutNavigator) }
}

/** A kept view model's navigator opens its pages on this fragment's activity, the one shown after a turn of the screen. */
internal fun Fragment.followActivity(navigator: NewsNavigator) {
    (navigator as AppNavigator).activity = requireActivity()
}
