package es.braratra.myzone.ui.home.mynews.ui

import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.ads.InterstitialManager
import app.binding.myzone.TabPagerBinding
import app.config2.AppConfig
import app.mynews.MyZoneMyNewsViewModel
import app.mynews.ViewState
import app.mynews.ui.HideProgressTask
import app.mynews.ui.IntroShowcaseTask
import app.mynews.ui.MyNewsTabListener
import app.setup.BaseApplication
import app.tracking.TrackingSession
import es.braratra.analytics.myzone.MyZoneAnalytics
import garsatec.GarsaTecPagerAdapter

/**
 * My zone's news tab: one tab for each of the user's active interests, in their order
 * (MyZoneMyNewsViewModel), over its news page (GarsaTecPagerAdapter); the interstitial's end
 * hides the progress; the tabs shown post the news tour (IntroShowcaseTask).
 */
class MyZoneMyNewsFragment : Fragment() {

    lateinit var binding: TabPagerBinding
    lateinit var viewModel: MyZoneMyNewsViewModel
    var selectedTabPosition = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TabPagerBinding.inflate(inflater, container, false)
        val app = requireContext().applicationContext as BaseApplication
        val factory = MyZoneMyNewsViewModel.ViewModelFactory(app.myZoneRepository, app.editionSettings, app.sessionStore,
            TrackingSession(app.sessionStore, AppConfig()))
        viewModel = ViewModelProvider(this, factory)[MyZoneMyNewsViewModel::class.java]
        binding.tabs.addOnTabSelectedListener(MyNewsTabListener(this))
        viewModel.state.observe(viewLifecycleOwner, Observer { state ->
            if (state is ViewState.Render) {
                binding.tabs.removeAllTabs()
                // A page for each interest (and one for all of them first, when there are several),
                // under its tab.
                val pages = GarsaTecPagerAdapter(requireContext(), childFragmentManager, state.data,
                    MyZoneAnalytics("mizona", "noticias", null, null, null, null, null, "portadilla horizontal", "", "", "",
                        "", "", "", TrackingSession(app.sessionStore, AppConfig()), app.sessionStore))
                binding.pager.adapter = pages
                for (position in 0 until pages.count) {
                    binding.tabs.addTab(binding.tabs.newTab().setCustomView(TextView(requireContext()).apply { text = pages.getPageTitle(position) }))
                }
                InterstitialManager(requireActivity(), HideProgressTask(this), "mizona", app.sessionStore, null,
                    state.interLapse, null, false)
                // The news tour over the shown tabs, a second later (as the modify screen's ShowcaseStarter).
                val session = app.sessionStore
                Handler(Looper.getMainLooper()).postDelayed(IntroShowcaseTask(this,
                    session.getStringList(ArrayList::class.java, "SESSION_INTERESTS")?.joinToString(","),
                    session.getStringList(ArrayList::class.java, "SHOWED_MY_ZONE")?.joinToString(","),
                    session.get(ArrayList<String>()::class.java, "PAGES_TRACKED")), 1000L)
            }
        })
        return binding.root
    }

    /** The chosen interest's page is shown. */
    fun onTabSelectionChanged() {
        binding.pager.currentItem = selectedTabPosition
    }

    companion object {
        @JvmStatic
        fun setTabSelectedStyle(view: View) {
            (view as? TextView)?.setTypeface(null, Typeface.BOLD)
        }

        @JvmStatic
        fun setTabUnselectedStyle(view: View) {
            (view as? TextView)?.setTypeface(null, Typeface.NORMAL)
        }
    }
}
